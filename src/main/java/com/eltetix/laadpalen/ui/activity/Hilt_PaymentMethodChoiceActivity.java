/*
 * Supplies Hilt injection for PaymentMethodChoiceActivity, extending AppBottomSheetActivity with
 * the same ViewBinding type T. The constructor adds a context listener whose callback runs
 * inject(), which reads the component from a lazily created ActivityComponentManager and passes
 * the activity to PaymentMethodChoiceInjector.inject. onCreate pulls the SavedStateHandleHolder
 * from that manager and onDestroy clears it.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import app.auth2.PaymentMethodChoiceInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PaymentMethodChoiceActivity<T extends androidx.viewbinding.ViewBinding> extends AppBottomSheetActivity<T> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the check outside the lock in componentManager() sees a completely constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHolder;

  // Injects the activity's members once a context is available.
  public class InjectionListener implements OnContextAvailableListener {
    public InjectionListener() {
    }

    @Override
    public void onContextAvailable(Context context) {
      Hilt_PaymentMethodChoiceActivity.this.inject();
    }
  }

  public Hilt_PaymentMethodChoiceActivity() {
    // Added in the constructor so the listener is registered before the context is attached.
    registerInjector();
  }

  private void initSavedStateHolder() {
    if ((getApplication() instanceof GeneratedComponentManagerHolder)) {
        savedStateHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default view model creation extras before view models use
        // it.
        if(savedStateHolder.isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  private void registerInjector() {
    addOnContextAvailableListener(new InjectionListener());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: a second thread that waited on the lock rechecks, finds the manager
    // set and returns it instead of building another.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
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

  public void inject() {
    if (!this.injected) {
      // Marking injected before the injector call makes later calls no-ops; the unsafe cast
      // expects a PaymentMethodChoiceActivity instance.
      this.injected = true;
      ((PaymentMethodChoiceInjector) generatedComponent()).inject((PaymentMethodChoiceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so view models needing injection are created through Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // By this point the context listener has run, so the component manager already exists.
      initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not an GeneratedComponentManagerHolder.
    if(savedStateHolder != null) {
        savedStateHolder.clear();
    }
  }
}
