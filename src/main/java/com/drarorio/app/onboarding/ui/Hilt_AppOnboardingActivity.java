package com.drarorio.app.onboarding.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.android.LocaliseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import ui.AppOnboardingActivity_GeneratedInjector;

/**
 * Hilt base of {@link AppOnboardingActivity}: builds the activity component lazily and injects
 * the activity once a context is available.
 */
public abstract class Hilt_AppOnboardingActivity extends LocaliseActivity implements GeneratedComponentManager<Object> {
  /**
   * Saved state holder of the component; only set when the application holds a generated
   * component, so it may be null.
   */
  public SavedStateHandleHolder lifecycleHelper;

  /**
   * Lazily created component manager, guarded by {@link #componentLock}.
   */
  public volatile ActivityComponentManager cachedComponentManager;
  /**
   * Guards only the creation of the component manager in componentManager().
   */
  public final Object componentLock = new Object();
  /**
   * Set before the injection call, so a second context callback does nothing.
   */
  public boolean injected = false;

  public Hilt_AppOnboardingActivity() {
    super();
    // Registered from every constructor, so injection runs as soon as the activity has a context,
    // before the subclass's onCreate body.
    registerContextListener();
  }

  public Hilt_AppOnboardingActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The field is volatile, so other threads never see a half-built
    // manager, and the lock is taken only on first use.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a component manager. Subclasses can override to return a different ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Passes the default creation extras to the saved state holder while it is invalid. */
  public final void attachViewModelHelper() {
    // If the application is not a generated component, lifecycleHelper stays null. onDestroy
    // relies on that null.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = componentManager().getSavedStateHandleHolder();
      // Extras are only set while the holder is invalid, so a holder that is already valid keeps
      // its own.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Injects this activity, at most once.
   */
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((AppOnboardingActivity_GeneratedInjector) generatedComponent()).injectAppOnboardingActivity(UnsafeCasts.<AppOnboardingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models Hilt knows about are built by Hilt. Any others fall
    // back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when default creation extras are available.
    attachViewModelHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not a generated component.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
