package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link TmdDisassociationCompletedFragment}, implemented by the fragment component.
 */
public interface TmdDisassociationCompletedFragment_GeneratedInjector {
  void injectTmdDisassociationCompletedFragment(TmdDisassociationCompletedFragment tmdDisassociationCompletedFragment);
}
