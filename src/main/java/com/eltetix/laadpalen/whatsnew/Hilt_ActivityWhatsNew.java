/*
 * Base activity, built on FragmentActivity, that has a dependency-injection component inject the
 * ActivityWhatsNew subclass and ties the component's saved-state holder to the activity lifecycle.
 * Both constructors register a context-available listener that calls inject(), which injects once
 * through the component from generatedComponent(). That component is served by one
 * ActivityComponentManager, created lazily by componentManager() under componentLock. onCreate
 * takes the saved-state holder from the same manager after super.onCreate, and onDestroy clears it
 * when it is set.
 */
package com.eltetix.laadpalen.whatsnew;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import whatsnew.WhatsNewInjector;

public abstract class Hilt_ActivityWhatsNew extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check sees a manager created by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, inject() returns without injecting again.
   */
  public boolean injected = false;

  public Hilt_ActivityWhatsNew() {
    addInjectListener();
  }

  /**
   * The int is passed through to FragmentActivity's content-layout constructor; the inject
   * listener is still registered, as in the no-argument constructor.
   */
  public Hilt_ActivityWhatsNew(int id) {
    super(id);
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void attachComponentManager() {
    // Only set up when the application also implements GeneratedComponentManagerHolder; otherwise the holder stays null.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The default creation extras are set only while the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

    public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so that only one manager is ever assigned.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory to produce this activity's ViewModel factory.
    return DefaultViewModelFactories.getActivityFactory(
    this,
    super.getDefaultViewModelProviderFactory());
  }

    public void inject() {
    if (!injected) {
      injected = true;
      ((WhatsNewInjector) generatedComponent()).inject(
          (ActivityWhatsNew) UnsafeCasts.unsafeCast(this));
    }
  }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so that the application and the creation extras are available.
    attachComponentManager();
  }

    @Override
  public void onDestroy() {
    super.onDestroy();
      if (savedStateHandleHolder != null) {
          // The holder is null when the application check in attachComponentManager failed, so the
          // null check is needed here.
          savedStateHandleHolder.clear();
      }
  }
}
