/*
 * Adds Hilt dependency injection to the no-internet screen on top of LocaliseActivity. The
 * constructor registers a listener so that inject runs once a context becomes available. inject
 * takes the activity component from a lazily created ActivityComponentManager and has it fill this
 * activity's fields. In onCreate the saved-state holder is taken from the same manager and given
 * the default view-model creation extras when it reports itself invalid, and onDestroy clears that
 * holder.
 */
package com.eltetix.laadpalen.nointernet;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.LocaliseActivity;

import app.injection.nointernet.NoInternetActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoInternetActivity extends LocaliseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NoInternetActivity() {
        _initHiltInternalPlugin();
    }

    private void _initHiltInternalPlugin() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            // Kept in a field so onDestroy can clear it; fetched only when the application
            // implements GeneratedComponentManagerHolder, otherwise it stays null.
            _higherComponentManager = componentManager().getSavedStateHandleHolder();

            if (_higherComponentManager.isInvalid()) {
                _higherComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public SavedStateHandleHolder _higherComponentManager;

    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once a manager exists; the inner check stops two threads
        // that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call, including one made during
            // injection, does nothing.
            injected = true;
            ((NoInternetActivityInjector) generatedComponent()).injectNoInternetActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be created through Hilt, with the
        // superclass factory as the fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application was not a component holder in onCreate, in which case there is
        // nothing to clear.
        if (_higherComponentManager != null) {
        	_higherComponentManager.clear();
        }
    }
}
