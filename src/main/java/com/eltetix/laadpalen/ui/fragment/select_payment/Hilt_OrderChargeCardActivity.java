package com.eltetix.laadpalen.ui.fragment.select_payment;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import qm.h_2;
import selectpayment.OrderChargeCardInjector;

/**
 * Base for OrderChargeCardActivity. Injection runs from the context-available callback, which
 * fires inside super.onCreate, so subclass code after that call sees its dependencies set.
 */
public abstract class Hilt_OrderChargeCardActivity extends ComponentActivity implements sm.b_2 {
  public volatile qm.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OrderChargeCardActivity() {
    // Registered in the constructor so the listener exists before context availability is
    // dispatched.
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

  public h_2 savedStateHandleHolder;

  private void attachComponentManager() {
    // Only set up when the application also implements sm.b_2; otherwise the holder stays null and
    // onDestroy skips it.
    if (getApplication() instanceof sm.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pm.a_2.a(
    this,
    super.getDefaultViewModelProviderFactory());
  }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachComponentManager();
  }

    @Override
  public void onDestroy() {
    super.onDestroy();
      // Null when the application check failed or onCreate never reached attachComponentManager.
      if (savedStateHandleHolder != null) {
          savedStateHandleHolder.a();
      }
  }

    public final qm.a_2 getComponentManager() {
      // Double-checked locking on a volatile field, so concurrent first calls create only one
      // manager.
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    public qm.a_2 createComponentManager() {
      return new qm.a_2(this);
    }

    public void inject() {
      if (!injected) {
        // Set before injecting, so injection runs at most once per instance and a failed attempt
        // is not retried.
        injected = true;
        ((OrderChargeCardInjector) generatedComponent()).inject(
            (OrderChargeCardActivity) sm.d_2.a(this));
      }
    }
}
