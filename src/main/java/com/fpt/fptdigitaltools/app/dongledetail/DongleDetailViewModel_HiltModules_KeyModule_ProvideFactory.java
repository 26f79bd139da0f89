/*
 * Provides DongleDetailViewModel's registration key as a Factory for Dagger: get and provide both
 * return KeyModule.provide checked for null, and create always returns the one instance kept in
 * InstanceHolder.
 */
package com.fpt.fptdigitaltools.app.dongledetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DongleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DongleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DongleDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised on the first call to create.
   */
  private static final class InstanceHolder {
    private static final DongleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DongleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
