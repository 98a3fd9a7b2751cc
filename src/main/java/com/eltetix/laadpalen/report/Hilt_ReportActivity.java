/*
 * Adds Hilt injection to the report screen, a bottom-sheet activity typed by its view binding.
 * Construction registers a context-available listener that calls inject. inject lazily builds one
 * ActivityComponentManager, casts its component to ReportActivityComponent and injects this
 * activity at most once. onCreate then takes the saved-state holder from that manager, supplying
 * default view-model creation extras if it is invalid. onDestroy clears the holder, and view
 * models are created through a Hilt-wrapped factory.
 */
package com.eltetix.laadpalen.report;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import ui.ReportActivityComponent;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract  class Hilt_ReportActivity<T extends ViewBinding>
        extends
            AppBottomSheetActivity<T>
        implements
            GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in componentManager never exposes a partly
     * constructed manager to another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set only by inject, so the component injects this instance at most once.
     */
    public boolean injected = false;

    public Hilt_ReportActivity() {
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
        // The holder is fetched only when the application implements GeneratedComponentManager;
        // otherwise the field stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            _higherComponentManager = componentManager().getSavedStateHandleHolder();

            if (_higherComponentManager.isInvalid()) {
                _higherComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public SavedStateHandleHolder _higherComponentManager;

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock: the first check avoids locking after creation,
        // and the second prevents two racing threads from building separate managers.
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
            // Set before the call, so re-entering inject while injection is in progress returns
            // immediately.
            injected = true;
            ((ReportActivityComponent) generatedComponent()).injectReportActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so the activity's view models can be built through Hilt, with
        // the superclass factory as the delegate.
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
        // Null when onCreate did not fetch a holder, so there is nothing to clear in that case.
        if (_higherComponentManager != null) {
            _higherComponentManager.clear();
        }
    }
}
