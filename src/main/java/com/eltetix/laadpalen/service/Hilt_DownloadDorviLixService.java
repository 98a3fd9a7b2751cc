/*
 * Base for DownloadDorviLixService that lazily builds a ServiceComponentManager and uses its
 * component to fill the subclass's fields. onCreate runs the fill before the IntentService setup,
 * so the fields are already set for any later callback.
 */
package com.eltetix.laadpalen.service;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * IntentService base that injects DownloadDorviLixService once, when the service is
 * created.
 */
public abstract class Hilt_DownloadDorviLixService extends IntentService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_DownloadDorviLixService(String name) {
    super(name);
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked lazy creation. The volatile field lets callers skip the lock once the manager
    // exists, and the second check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the service's dependencies only once.
  public void inject() {
    if (!injected) {
      // The flag is set before the component is called, so a reentrant inject during injection
      // does nothing.
      injected = true;
      ((DownloadDorviLixService_GeneratedInjector) generatedComponent()).injectDownloadDorviLixService((DownloadDorviLixService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
