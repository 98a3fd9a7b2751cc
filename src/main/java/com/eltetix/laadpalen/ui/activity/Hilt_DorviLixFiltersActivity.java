/*
 * Adds injection and view-model state handling to a bottom-sheet activity parameterised by a view
 * binding type T. The lifecycle fixes the order: the constructor registers a context listener,
 * super.onCreate fires it and inject runs, initViewModel then reads the holder, and onDestroy
 * clears that holder. generatedComponent, inject and initViewModel all go through one
 * ActivityComponentManager, which is created lazily.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import app.auth2.DorviLixFiltersInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DorviLixFiltersActivity. It injects through DorviLixFiltersInjector
 * when context is available and keeps a view-model component until destruction.
 */
public abstract class Hilt_DorviLixFiltersActivity<T extends androidx.viewbinding.ViewBinding> extends AppBottomSheetActivity<T> implements GeneratedComponentManagerHolder {

  public Hilt_DorviLixFiltersActivity() {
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
    // Wraps the factory inherited from the parent chain, so view models the returned factory does
    // not create fall back to the wrapped one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      // Stays null when the application does not implement GeneratedComponentManagerHolder. onDestroy guards against that.
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view-model creation extras.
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
    // The volatile read lets later calls return without locking. The second null check inside the
    // lock ensures only one manager is ever assigned.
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
    // The component has to implement DorviLixFiltersInjector, otherwise the cast fails. Because
    // the flag changes before the call, a reentrant inject is ignored.
    if (!injected) {
      injected = true;
      ((DorviLixFiltersInjector) generatedComponent()).inject((DorviLixFiltersActivity) UnsafeCasts.unsafeCast(this));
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
