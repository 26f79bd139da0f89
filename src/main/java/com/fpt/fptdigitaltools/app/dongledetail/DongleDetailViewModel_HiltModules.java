/*
 * Hooks DongleDetailViewModel into Hilt's ViewModel map: the abstract BindsModule aliases the
 * class to ViewModel under its fully qualified name, and KeyModule adds the same name to the
 * registered key set.
 */
package com.fpt.fptdigitaltools.app.dongledetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DongleDetailViewModel_HiltModules {
  private DongleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel")
    public abstract ViewModel binds(DongleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string is the lookup key and must equal the StringKey above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel";
    }
  }
}
