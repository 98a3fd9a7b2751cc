/*
 * Base activity that wires Hilt dependency injection into MonitoringTimeSelectionActivity. A
 * lazily built ActivityComponentManager supplies the generated component; a context-available
 * listener registered by each constructor calls inject(), which hands the activity to that
 * component's ActivityInjector once. onCreate then takes a SavedStateHandleHolder from the same
 * manager, onDestroy clears it, and the default ViewModel factory is wrapped so Hilt view models
 * can be resolved.
 */
package com.norratia.feature.favorites.addmonitored;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.LocaliseActivity;

import app.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MonitoringTimeSelectionActivity extends LocaliseActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHelper;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the first null check avoids the lock once the manager exists, and
     * the second, inside the lock, stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_MonitoringTimeSelectionActivity() {
        addContextListener();
    }

    public Hilt_MonitoringTimeSelectionActivity(int i) {
        super(i);
        addContextListener();
    }

    /**
     * The listener fires when the activity gains its Context, during ComponentActivity.onCreate,
     * so injected fields are set before subclass onCreate code reads them.
     */
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MonitoringTimeSelectionActivity.this.inject();
            }
        });
    }

    /**
     * The flag is set before injecting, so any repeat or re-entrant call is a no-op and the
     * activity is injected at most once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((MonitoringTimeSelectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local before the null check; the holder stays null when initViewModelHelper
        // skipped it because the Application is not a component manager.
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHelper;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only when the Application is itself a Hilt component manager: stores the holder from the
     * component manager and, if it reports invalid, gives it the default creation extras for
     * SavedStateHandle-backed view models.
     */
    private void initViewModelHelper() {
        if ((getApplication() instanceof GeneratedComponentManager) && (this.viewModelHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
