/*
 * Base activity that adds Hilt dependency injection to LegendActivity. The constructor registers a
 * listener so that inject runs once a context is available. inject asks the lazily created
 * ActivityComponentManager for the component and injects the subclass through it. onCreate then
 * takes the saved-state holder from that same manager and onDestroy clears it. The default
 * ViewModel factory is wrapped through DefaultViewModelFactories using this activity.
 */
package com.norratia.feature.legend;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import legend.LegendActivity_GeneratedInjector;

public abstract class Hilt_LegendActivity extends ComponentActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getGeneratedComponentManager sees a manager fully
   * built by another thread.
   */
  public volatile ActivityComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_LegendActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        Hilt_LegendActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.getGeneratedComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking. The outer check skips the lock once the manager exists. The inner
   * check, under componentLock, stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getGeneratedComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeStateHandleHolder() {
    // When the application is not a component manager the holder is never fetched and stays null,
    // which is the case onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getGeneratedComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    // The injected flag turns repeated calls into no-ops, so fields are injected at most once per
    // instance.
    if (!injected) {
      injected = true;
      // The component must implement LegendActivity_GeneratedInjector or this cast fails.
      // unsafeCast hands this over as the LegendActivity subclass without a checked cast.
      LegendActivity_GeneratedInjector injector = ((LegendActivity_GeneratedInjector) generatedComponent());
      injector.injectLegendActivity(UnsafeCasts.<LegendActivity>unsafeCast(this));
    }
  }
}
