/*
 * Registers DashboardViewModel with Hilt's ViewModel lookup by binding it into the ViewModel map
 * under its fully qualified class name and adding that name to the matching key set; the two
 * string literals have to agree.
 */
package com.fpt.fptdigitaltools.app.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving the class requires updating both literals.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel";
    }
  }
}
