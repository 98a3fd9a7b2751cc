package com.drarorio.app;

import androidx.annotation.CallSuper;

import app.di.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt's Gradle plugin gives InchargeApplication: it owns the singleton component and
 * injects the application before BaseApplication's onCreate runs.
 */
public abstract class Hilt_InchargeApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerInchargeApplication_HiltComponents_SingletonC.builder()
          .application(Hilt_InchargeApplication.this)
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((InchargeApplication_GeneratedInjector) generatedComponent()).injectInchargeApplication(UnsafeCasts.<InchargeApplication>unsafeCast(this));
    }
  }
}
