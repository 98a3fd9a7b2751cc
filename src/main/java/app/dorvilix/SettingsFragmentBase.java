package app.dorvilix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.a_2;

import qm.g_2;

import sm.b_2;
import sm.c_2;
import sm.d_2;

/**
 * Injects FaqFragment fields on first attach; later attaches reuse the same wrapper and skip
 * injection.
 */
public abstract class SettingsFragmentBase extends androidx.fragment.app.Fragment implements b_2 {
  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean contextAvailable;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public g_2 createComponentManager() {
     return new g_2(this);
  }

  public final g_2 getComponentManager() {
    // Double-checked locking so the manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
           componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeContext() {
    // Only the first call builds the wrapper and reads contextAvailable; both stay fixed for this
    // instance afterwards.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      contextAvailable = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, with no host context, this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pm.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads reach this, so setting the flag first keeps fields from being
      // injected twice.
      injected = true;
      ((SettingsFragmentInjector) this.generatedComponent()).injectFaqFragment((FaqFragment) d_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, before a wrapper exists, or on reattach to the same activity;
    // any other activity fails.
    c_2.d(
        contextWrapper == null
            || g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
