package com.fpt.fptdigitaltools;

/**
 * Members injection of the app, implemented by the singleton component.
 */
public interface FptDigitalToolsApp_GeneratedInjector {
  void injectFptDigitalToolsApp(FptDigitalToolsApp fptDigitalToolsApp);
}
