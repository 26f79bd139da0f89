package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link AskTmdDisassociationFragment}, implemented by the fragment component.
 */
public interface AskTmdDisassociationFragment_GeneratedInjector {
  void injectAskTmdDisassociationFragment(AskTmdDisassociationFragment askTmdDisassociationFragment);
}
