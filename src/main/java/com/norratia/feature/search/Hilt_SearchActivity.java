/*
 * Base activity that adds Hilt dependency injection to SearchActivity. inject runs from a
 * context-available listener registered in the constructor. It takes the component from a lazily
 * created ActivityComponentManager and injects the subclass. onCreate fetches the saved-state
 * holder from the same manager and onDestroy clears it. The default ViewModel factory is wrapped
 * through DefaultViewModelFactories using this activity.
 */
package com.norratia.feature.search;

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

import search.SearchActivity_GeneratedInjector;

public abstract class Hilt_SearchActivity extends ComponentActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a thread passing the unlocked null check in getGeneratedComponentManager sees
   * a fully constructed manager.
   */
  public volatile ActivityComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_SearchActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        Hilt_SearchActivity.this.inject();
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
   * The first check avoids taking componentLock once a manager exists. The second check, inside
   * the lock, keeps concurrent callers from creating two managers.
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
    // If the application is not a component manager, savedStateHandleHolder stays null, and
    // onDestroy then skips clearing it.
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
    // Guarded by the injected flag, so later context callbacks do not inject the fields a second
    // time.
    if (!injected) {
      injected = true;
      // The component has to implement SearchActivity_GeneratedInjector or this cast throws.
      // unsafeCast passes this as SearchActivity without a checked cast.
      SearchActivity_GeneratedInjector injector = ((SearchActivity_GeneratedInjector) generatedComponent());
      injector.injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}
