/*
 * Base for FiltersActivity, a bottom-sheet activity typed by a view binding T, that injects its
 * dependencies and keeps a saved-state holder for view models. A context listener added at
 * construction triggers injection and fires inside super.onCreate. onCreate then calls
 * initViewModel, and onDestroy clears the holder afterwards. All three steps get their component
 * through one ActivityComponentManager, created the first time it is needed.
 */
package com.eltetix.laadpalen.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity;

import app.auth2.FiltersInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FiltersActivity<T extends androidx.viewbinding.ViewBinding> extends AppBottomSheetActivity<T> implements GeneratedComponentManagerHolder {

  public Hilt_FiltersActivity() {
    super();
    // Registering here, before onCreate, means the listener is waiting when the context arrives
    // during super.onCreate.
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
      // Null unless the application implements GeneratedComponentManagerHolder, which is why onDestroy checks it.
      viewModelComponent = componentManager().getSavedStateHandleHolder();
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
    // Double-checked locking on componentManagerLock. Once the volatile field is set, no caller
    // takes the lock again.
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
   * Overridable hook. componentManager calls it only under the lock and while no manager is
   * stored.
   */
  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies only once.
  public void inject() {
    // Throws ClassCastException if the component does not implement FiltersInjector. The flag is
    // already true at that point, so a later call will not inject again.
    if (!injected) {
      injected = true;
      ((FiltersInjector) generatedComponent()).inject((FiltersActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public void onDestroy() {
    // The holder is cleared only after the parent's own onDestroy has run.
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
