/*
 * Exposes ConversionViewModel's key string as a Dagger Factory; get delegates to the static
 * provide, which wraps KeyModule.provide in a non-null check, and create returns a single lazily
 * built instance.
 */
package com.fpt.fptdigitaltools.app.conversion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
