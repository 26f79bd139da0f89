package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link TmdDisassociationInProgressFragment}, implemented by the fragment component.
 */
public interface TmdDisassociationInProgressFragment_GeneratedInjector {
  void injectTmdDisassociationInProgressFragment(TmdDisassociationInProgressFragment tmdDisassociationInProgressFragment);
}
