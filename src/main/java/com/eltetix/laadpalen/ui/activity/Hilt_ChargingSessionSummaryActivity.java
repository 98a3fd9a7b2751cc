/*
 * Base for ChargingSessionSummaryActivity that supplies its dependencies through
 * ChargingSessionSummaryInjector and manages a SavedStateHandleHolder. Control runs from the
 * constructor, to the context listener's inject inside super.onCreate, then to initViewModel, and
 * finally to onDestroy, which clears the holder. One ActivityComponentManager, created on the
 * first call to componentManager, serves injection, the holder and generatedComponent.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ChargingSessionSummaryInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChargingSessionSummaryActivity extends InchargeActivity implements GeneratedComponentManagerHolder {

  public Hilt_ChargingSessionSummaryActivity() {
    super();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      // Left null unless the application implements GeneratedComponentManagerHolder, hence the null check in onDestroy.
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // If the holder reports itself invalid, it is given the default view-model creation extras.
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
    // Double-checked creation. The volatile field makes the unlocked null check see a fully built
    // manager, and the recheck under the lock stops a second one from being made.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Left open so a subclass can return another manager. It runs only under componentManagerLock
   * and while the field is still null.
   */
  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((ChargingSessionSummaryInjector) generatedComponent()).inject((ChargingSessionSummaryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first because it fires the context listener, so injection is finished
    // before the holder is fetched.
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public void onDestroy() {
    // The holder is cleared only after the parent has finished its own teardown.
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
