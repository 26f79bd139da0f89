/*
 * Makes ConversionViewModel available through Hilt's ViewModel map: BindsModule enters it under
 * its fully qualified class name and KeyModule publishes the same name into the key set that lists
 * registered ViewModels.
 */
package com.fpt.fptdigitaltools.app.conversion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversionViewModel_HiltModules {
  private ConversionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fpt.fptdigitaltools.app.conversion.ConversionViewModel")
    public abstract ViewModel binds(ConversionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the StringKey used in BindsModule, or the key set and the map disagree.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fpt.fptdigitaltools.app.conversion.ConversionViewModel";
    }
  }
}
