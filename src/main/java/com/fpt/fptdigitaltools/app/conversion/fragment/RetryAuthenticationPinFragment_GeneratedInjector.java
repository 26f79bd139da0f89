package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link RetryAuthenticationPinFragment}, implemented by the fragment component.
 */
public interface RetryAuthenticationPinFragment_GeneratedInjector {
  void injectRetryAuthenticationPinFragment(RetryAuthenticationPinFragment retryAuthenticationPinFragment);
}
