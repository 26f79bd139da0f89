/*
 * Builds ConversionViewModel from five use cases obtained through Dagger providers. The
 * constructor stores one Provider per dependency, and get asks each provider for a value at call
 * time and passes the results to newInstance. create is the static entry that wires the providers
 * in. newInstance can also be called directly with ready objects, bypassing the providers
 * entirely.
 */
package com.fpt.fptdigitaltools.app.conversion;

import com.fpt.fptdigitaltools.features.api.domain.usecase.AskForServerBlessingUseCase;
import com.fpt.fptdigitaltools.features.api.domain.usecase.StartObservingTransitionStatusUseCase;
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ConversionProcedureUseCase;
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.DisconnectFromDongleUseCase;
import com.fpt.fptdigitaltools.features.pin.domain.usecase.SaveAuthenticationPinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionViewModel_Factory implements Factory<ConversionViewModel> {
  /**
   * Providers are held instead of instances, so each get call resolves the use cases anew and how
   * long any instance lives is decided by whatever bound the provider.
   */
  private final Provider<ConversionProcedureUseCase> conversionProcedureUseCaseProvider;

  private final Provider<SaveAuthenticationPinUseCase> saveAuthenticationPinUseCaseProvider;

  private final Provider<DisconnectFromDongleUseCase> disconnectFromDongleUseCaseProvider;

  private final Provider<AskForServerBlessingUseCase> askForServerBlessingUseCaseProvider;

  private final Provider<StartObservingTransitionStatusUseCase> startObservingTransitionStatusUseCaseProvider;

  public ConversionViewModel_Factory(
      Provider<ConversionProcedureUseCase> conversionProcedureUseCaseProvider,
      Provider<SaveAuthenticationPinUseCase> saveAuthenticationPinUseCaseProvider,
      Provider<DisconnectFromDongleUseCase> disconnectFromDongleUseCaseProvider,
      Provider<AskForServerBlessingUseCase> askForServerBlessingUseCaseProvider,
      Provider<StartObservingTransitionStatusUseCase> startObservingTransitionStatusUseCaseProvider) {
    // Only stores the providers without calling them, so no use case is created while the graph is
    // being wired.
    this.conversionProcedureUseCaseProvider = conversionProcedureUseCaseProvider;
    this.saveAuthenticationPinUseCaseProvider = saveAuthenticationPinUseCaseProvider;
    this.disconnectFromDongleUseCaseProvider = disconnectFromDongleUseCaseProvider;
    this.askForServerBlessingUseCaseProvider = askForServerBlessingUseCaseProvider;
    this.startObservingTransitionStatusUseCaseProvider = startObservingTransitionStatusUseCaseProvider;
  }

  /**
   * Each call yields a new ConversionViewModel because newInstance always runs the constructor;
   * the five providers are queried left to right, so any side effects of resolving them happen in
   * that order.
   */
  @Override
  public ConversionViewModel get() {
    return newInstance(conversionProcedureUseCaseProvider.get(), saveAuthenticationPinUseCaseProvider.get(), disconnectFromDongleUseCaseProvider.get(), askForServerBlessingUseCaseProvider.get(), startObservingTransitionStatusUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static ConversionViewModel_Factory create(
      Provider<ConversionProcedureUseCase> conversionProcedureUseCaseProvider,
      Provider<SaveAuthenticationPinUseCase> saveAuthenticationPinUseCaseProvider,
      Provider<DisconnectFromDongleUseCase> disconnectFromDongleUseCaseProvider,
      Provider<AskForServerBlessingUseCase> askForServerBlessingUseCaseProvider,
      Provider<StartObservingTransitionStatusUseCase> startObservingTransitionStatusUseCaseProvider) {
    return new ConversionViewModel_Factory(conversionProcedureUseCaseProvider, saveAuthenticationPinUseCaseProvider, disconnectFromDongleUseCaseProvider, askForServerBlessingUseCaseProvider, startObservingTransitionStatusUseCaseProvider);
  }

  /**
   * Takes already resolved use cases; because all five parameter types differ, swapping two
   * arguments fails to compile rather than passing a use case to the wrong constructor slot.
   */
  public static ConversionViewModel newInstance(
      ConversionProcedureUseCase conversionProcedureUseCase,
      SaveAuthenticationPinUseCase saveAuthenticationPinUseCase,
      DisconnectFromDongleUseCase disconnectFromDongleUseCase,
      AskForServerBlessingUseCase askForServerBlessingUseCase,
      StartObservingTransitionStatusUseCase startObservingTransitionStatusUseCase) {
    return new ConversionViewModel(conversionProcedureUseCase, saveAuthenticationPinUseCase, disconnectFromDongleUseCase, askForServerBlessingUseCase, startObservingTransitionStatusUseCase);
  }
}
