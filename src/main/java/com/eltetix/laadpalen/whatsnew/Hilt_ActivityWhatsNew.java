package com.eltetix.laadpalen.whatsnew;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import qm.h_2;
import whatsnew.WhatsNewInjector;

/**
 * Base for ActivityWhatsNew. Injection runs from the context-available callback, which fires
 * inside super.onCreate, so subclass code after that call sees its dependencies set.
 */
public abstract class Hilt_ActivityWhatsNew extends FragmentActivity implements sm.b_2 {
  public volatile qm.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ActivityWhatsNew() {
    addInjectListener();
  }

  public Hilt_ActivityWhatsNew(int id) {
    // Passes the layout id to FragmentActivity; injection is registered the same as in the
    // no-argument constructor.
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

  public h_2 savedStateHandleHolder;

  private void attachComponentManager() {
    // Only set up when the application also implements sm.b_2; otherwise the holder stays null.
    if (getApplication() instanceof sm.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }

    public qm.a_2 createComponentManager() {
    return new qm.a_2(this);
  }

    public final qm.a_2 getComponentManager() {
    // Double-checked locking on a volatile field, so concurrent first calls create only one
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pm.a_2.a(
    this,
    super.getDefaultViewModelProviderFactory());
  }

    public void inject() {
    // Set before injecting, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((WhatsNewInjector) generatedComponent()).inject(
          (ActivityWhatsNew) sm.d_2.a(this));
    }
  }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachComponentManager();
  }

    @Override
  public void onDestroy() {
    super.onDestroy();
      // Null when the application check failed or onCreate never reached attachComponentManager.
      if (savedStateHandleHolder != null) {
          savedStateHandleHolder.a();
      }
  }
}
