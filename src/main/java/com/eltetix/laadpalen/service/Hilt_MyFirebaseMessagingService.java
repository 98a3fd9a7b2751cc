package com.eltetix.laadpalen.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import qm.i_2;

import sm.b_2;
import sm.d_2;

/**
 * FirebaseMessagingService base that injects MyFirebaseMessagingService once, on creation.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements b_2 {
  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Double-checked locking. The volatile field lets later calls skip the lock, and the inner check
   * keeps a single manager.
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
      // Set before injecting, so a failed injection is never retried.
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so fields exist before any message is handled.
    inject();
    super.onCreate();
  }
}
