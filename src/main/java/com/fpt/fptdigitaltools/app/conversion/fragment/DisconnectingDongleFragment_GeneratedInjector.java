package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link DisconnectingDongleFragment}, implemented by the fragment component.
 */
public interface DisconnectingDongleFragment_GeneratedInjector {
  void injectDisconnectingDongleFragment(DisconnectingDongleFragment disconnectingDongleFragment);
}
