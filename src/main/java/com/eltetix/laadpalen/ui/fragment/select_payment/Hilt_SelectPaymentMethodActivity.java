/*
 * Base activity, built on ComponentActivity, that lets a dependency-injection component inject the
 * SelectPaymentMethodActivity subclass and keeps that component's saved-state holder in step with
 * the lifecycle. The constructor registers a context-available listener that calls inject().
 * inject() asks generatedComponent() for the component, which is served by one
 * ActivityComponentManager that componentManager() creates lazily under componentLock. After
 * super.onCreate the holder is taken from that same manager, and onDestroy clears it when it
 * exists, so the manager is shared by the injection, ViewModel and lifecycle paths.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import selectpayment.SelectPaymentMethodInjector;

public abstract class Hilt_SelectPaymentMethodActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the first, unlocked null check sees a manager stored by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so the activity is injected at most once even if the context-available
   * callback fires more than once.
   */
  public boolean injected = false;

  public Hilt_SelectPaymentMethodActivity() {
    // Registering in the constructor makes injection run when a context first becomes available,
    // before onCreate completes.
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void attachComponentManager() {
    // Only set up when the application also implements GeneratedComponentManagerHolder; otherwise the holder stays null and
    // onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid one is left
      // unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the activity's ViewModel factory from the superclass default factory.
    return DefaultViewModelFactories.getActivityFactory(
    this,
    super.getDefaultViewModelProviderFactory());
  }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate because it needs the application and the default creation
    // extras.
    attachComponentManager();
  }

    @Override
  public void onDestroy() {
    super.onDestroy();
      if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
      }
  }

    public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
        synchronized (componentLock) {
          // Double-checked locking: two threads that both saw null still end up sharing one
          // manager.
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
        // Set before the inject call so that a re-entrant or repeated call skips injection.
        injected = true;
        ((SelectPaymentMethodInjector) generatedComponent()).inject(
            (SelectPaymentMethodActivity) UnsafeCasts.unsafeCast(this));
      }
    }
}
