package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link SendingReportFragment}, implemented by the fragment component.
 */
public interface SendingReportFragment_GeneratedInjector {
  void injectSendingReportFragment(SendingReportFragment sendingReportFragment);
}
