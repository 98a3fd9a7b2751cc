/*
 * Base activity that wires dependency injection into AdyenCreditCardRegisterActivity through an
 * ActivityComponentManager. The constructor registers a listener so that members are injected once
 * the context becomes available, and injectMembers casts the component to the activity's injector,
 * guarding against running twice. The component manager is created lazily under double-checked
 * locking. onCreate fetches the SavedStateHandleHolder and gives it default view-model creation
 * extras, and onDestroy clears it again.
 */
package com.drarorio.ui.activity;

import injectors.AdyenCreditCardRegisterActivity_GeneratedInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.ui.activity.InchargeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdyenCreditCardRegisterActivity extends InchargeActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built instance
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first injection, so repeated context callbacks do not inject again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHolder = null;

    public Hilt_AdyenCreditCardRegisterActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_AdyenCreditCardRegisterActivity.this.injectMembers();
            }
        });
    }

    private void initViewModelExtras() {
        // Skipped when the Application does not manage a component, which leaves viewModelHolder
        // null; onDestroy checks for that null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its existing extras.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids taking componentLock once the manager exists; the inner check
        // stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMembers() {
        if (this.injected) {
            return;
        }
        // Set before inject runs, so a call made again while injection is in progress returns
        // early instead of injecting twice.
        this.injected = true;
        ((AdyenCreditCardRegisterActivity_GeneratedInjector) generatedComponent()).inject((AdyenCreditCardRegisterActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so injected view models can be created, while other view
        // models still come from the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has fired and the
        // component manager exists.
        initViewModelExtras();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Null when initViewModelExtras skipped setup, so clearing happens only for a holder that
        // was actually fetched.
        SavedStateHandleHolder savedStateHolder = this.viewModelHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
