package com.eltetix.laadpalen.service;

import android.app.IntentService;

import qm.i_2;

import sm.b_2;
import sm.d_2;

/**
 * IntentService base that injects DownloadDorviLixService once, when the service is
 * created.
 */
public abstract class Hilt_DownloadDorviLixService extends IntentService implements b_2 {
  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_DownloadDorviLixService(String name) {
    super(name);
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Double-checked locking. The volatile read skips the lock once a manager exists, and the inner
   * check stops two threads creating two managers.
   */
  public final i_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public i_2 createComponentManager() {
      return new i_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Injects the service's dependencies only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((DownloadDorviLixService_GeneratedInjector) generatedComponent()).injectDownloadDorviLixService((DownloadDorviLixService) d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so fields are set before the service's worker thread starts.
    inject();
    super.onCreate();
  }
}
