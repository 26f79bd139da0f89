/*
 * Supplies the CheckerViewModel key string to Dagger as a Factory; get and the static provide both
 * return KeyModule.provide after a non-null check, and create hands out one shared instance.
 */
package com.fpt.fptdigitaltools.app.checker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CheckerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
