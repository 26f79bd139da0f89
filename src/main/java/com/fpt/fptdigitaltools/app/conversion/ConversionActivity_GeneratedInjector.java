package com.fpt.fptdigitaltools.app.conversion;

/**
 * Hilt's injector of {@link ConversionActivity}, implemented by the activity component.
 */
public interface ConversionActivity_GeneratedInjector {
  void injectConversionActivity(ConversionActivity conversionActivity);
}
