/*
 * Base for ForgotPasswordWebActivity that wires in its dependencies through
 * ForgotPasswordWebInjector and holds saved state for its view models. Calls follow the lifecycle:
 * the constructor registers the listener, the listener's inject runs when the context becomes
 * available during super.onCreate, initViewModel follows, and onDestroy releases the holder. Each
 * step gets the component from a single ActivityComponentManager that is created lazily.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.LocaliseActivity;

import app.auth2.ForgotPasswordWebInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForgotPasswordWebActivity extends LocaliseActivity implements GeneratedComponentManagerHolder {

  public Hilt_ForgotPasswordWebActivity() {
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
                // Delegates to inject, whose flag stops a second notification from injecting
                // twice.
                inject();
            }
          });

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The wrapped superclass factory remains the fallback for view models the returned factory
    // does not create itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initViewModel() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      // Set only when the application implements GeneratedComponentManagerHolder. A null field is skipped in onDestroy.
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // When the holder is invalid, it receives the activity's default view-model creation extras.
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
    // Lazy and double-checked: the lock is entered only while the volatile field is null, and the
    // recheck inside stops two managers from being made.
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
    // A component that does not implement ForgotPasswordWebInjector makes the cast throw. The flag
    // is set before the call, so nested inject calls do nothing.
    if (!injected) {
      injected = true;
      ((ForgotPasswordWebInjector) generatedComponent()).inject((ForgotPasswordWebActivity) UnsafeCasts.unsafeCast(this));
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
