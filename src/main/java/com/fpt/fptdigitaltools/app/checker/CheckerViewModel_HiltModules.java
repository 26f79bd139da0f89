/*
 * Registers CheckerViewModel for Hilt's ViewModel lookup in two parts: BindsModule puts it into a
 * map under its fully qualified class name, and KeyModule adds that same name to a key set, so
 * both strings must stay identical.
 */
package com.fpt.fptdigitaltools.app.checker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckerViewModel_HiltModules {
  private CheckerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fpt.fptdigitaltools.app.checker.CheckerViewModel")
    public abstract ViewModel binds(CheckerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fpt.fptdigitaltools.app.checker.CheckerViewModel";
    }
  }
}
