/*
 * Sits directly on AppCompatActivity and gives HiltTestActivity its dependencies and a view-model
 * saved-state holder. The constructor adds a context listener whose inject call casts the
 * component to HiltTestInjector. That happens within super.onCreate, after which initViewModel
 * fetches the holder, and onDestroy clears it. componentManager builds the
 * ActivityComponentManager once, and every later path reuses it.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.HiltTestInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HiltTestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public Hilt_HiltTestActivity() {
    super();
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    // Forwards to the lazily built manager, creating it on the first call.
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
    // Returns a wrapper that falls back to the inherited default factory for view models it does
    // not build itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      // Assigned only when the application implements GeneratedComponentManagerHolder. Otherwise it stays null and onDestroy
      // skips it.
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      if (viewModelComponent.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder viewModelComponent;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true by the first inject call and never cleared, so this activity instance is injected
   * at most once.
   */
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
    // The cast assumes the component implements HiltTestInjector and that this object is a
    // HiltTestActivity. The flag is set before either cast, so a nested call exits early.
    if (!injected) {
      injected = true;
      ((HiltTestInjector) generatedComponent()).inject((HiltTestActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has already run inject.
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
