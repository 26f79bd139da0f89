package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link CheckingPrerequisitesFragment}, implemented by the fragment component.
 */
public interface CheckingPrerequisitesFragment_GeneratedInjector {
  void injectCheckingPrerequisitesFragment(CheckingPrerequisitesFragment checkingPrerequisitesFragment);
}
