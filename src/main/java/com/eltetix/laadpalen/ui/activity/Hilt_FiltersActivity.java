package com.eltetix.laadpalen.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import app.auth2.FiltersInjector;

import qm.h_2;

import sm.b_2;
import sm.d_2;

/**
 * Base for FiltersActivity. It injects through FiltersInjector once context is available and keeps
 * a view-model component until onDestroy.
 */
public abstract class Hilt_FiltersActivity<T extends androidx.viewbinding.ViewBinding> extends AppBottomSheetActivity<T> implements b_2 {

  public Hilt_FiltersActivity() {
    super();
    // The constructor is the last point before onCreate reports context availability, so the
    // listener is added here.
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
      // Null unless the application implements b_2, which is why onDestroy checks it.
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
    // Double-checked locking. Only one manager is ever assigned.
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
      ((FiltersInjector) generatedComponent()).inject((FiltersActivity) d_2.a(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate first, because it fires the context listener and finishes injection before
    // view-model setup.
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
