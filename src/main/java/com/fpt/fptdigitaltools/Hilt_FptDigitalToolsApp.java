/*
 * Holds the app's Hilt singleton component and injects the application into it before any of the
 * app's own onCreate code runs.
 */
package com.fpt.fptdigitaltools;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of FptDigitalToolsApp: owns the singleton component and injects the app in onCreate,
 * before the app's own onCreate goes on.
 */
public abstract class Hilt_FptDigitalToolsApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier builds the Dagger singleton component, with this application as its context
   * module. The manager calls it when generatedComponent first asks for the component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerFptDigitalToolsApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FptDigitalToolsApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // inject runs before super.onCreate, so a subclass onCreate that calls super first already
    // sees its fields set.
    inject();
    super.onCreate();
  }

  protected void inject() {
    // The flag turns any later call into a no-op, so the fields are injected only once even if
    // inject runs again.
    if (!injected) {
      injected = true;
      ((FptDigitalToolsApp_GeneratedInjector) generatedComponent())
          .injectFptDigitalToolsApp(UnsafeCasts.<FptDigitalToolsApp>unsafeCast(this));
    }
  }
}
