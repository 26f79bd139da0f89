package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link SearchForDongleFragment}, implemented by the fragment component.
 */
public interface SearchForDongleFragment_GeneratedInjector {
  void injectSearchForDongleFragment(SearchForDongleFragment searchForDongleFragment);
}
