/*
 * Base for ChargingSessionDetailsActivity that fills the subclass's fields from an activity-scoped
 * component and ties a saved-state holder to the activity's life. The constructor registers a
 * context listener; when that listener fires inside super.onCreate, inject casts the component to
 * ChargingSessionDetailsInjector and passes the activity in. onCreate then fetches the holder, and
 * onDestroy clears it. The component manager is built lazily on first use and shared by both
 * paths.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.LocaliseActivity;

import app.auth2.ChargingSessionDetailsInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChargingSessionDetailsActivity extends LocaliseActivity implements GeneratedComponentManagerHolder {

  public Hilt_ChargingSessionDetailsActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the context becomes
    // available during onCreate.
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    // The returned factory wraps the base class's own factory, so view models it does not create
    // still fall back to that one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    // Assigned only when the application implements GeneratedComponentManagerHolder. Otherwise the field stays null, which
    // onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // An invalid holder is first given this activity's default view-model creation extras.
      if (viewModelComponent.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder viewModelComponent;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies only once.
  public void inject() {
    // The component must implement ChargingSessionDetailsInjector, or the cast throws
    // ClassCastException. The flag is set first, so a repeat call during injection does nothing.
    if (!injected) {
      injected = true;
      ((ChargingSessionDetailsInjector) generatedComponent()).inject((ChargingSessionDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
