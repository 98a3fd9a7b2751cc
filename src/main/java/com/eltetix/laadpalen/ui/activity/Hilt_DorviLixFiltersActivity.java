package com.eltetix.laadpalen.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import app.auth2.DorviLixFiltersInjector;

import qm.h_2;

import sm.b_2;
import sm.d_2;

/**
 * Base for DorviLixFiltersActivity. It injects through DorviLixFiltersInjector
 * when context is available and keeps a view-model component until destruction.
 */
public abstract class Hilt_DorviLixFiltersActivity<T extends androidx.viewbinding.ViewBinding> extends AppBottomSheetActivity<T> implements b_2 {

  public Hilt_DorviLixFiltersActivity() {
    super();
    // Registered in the constructor so it is in place before onCreate signals context
    // availability.
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  private void addContextListener() {
      // Register the listener to be notified as soon as the Activity context gets available
      addOnContextAvailableListener(
          new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
          });

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pm.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    if (getApplication() instanceof b_2) {
      // Stays null when the application does not implement b_2. onDestroy guards against that.
      viewModelComponent = getActivityComponentManager().b();
      if (viewModelComponent.b()) {
        viewModelComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public h_2 viewModelComponent;

  public volatile qm.a_2 activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final qm.a_2 getActivityComponentManager() {
    // Double-checked locking. The inner check keeps two threads from building two managers.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public qm.a_2 createActivityComponentManager() {
    return new qm.a_2(this);
  }

  // Injects the activity's dependencies only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((DorviLixFiltersInjector) generatedComponent()).inject((DorviLixFiltersActivity) d_2.a(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first because it fires the context listener and so completes injection
    // before view-model setup.
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }
}
