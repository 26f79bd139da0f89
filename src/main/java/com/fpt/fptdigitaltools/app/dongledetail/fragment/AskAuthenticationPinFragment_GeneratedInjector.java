package com.fpt.fptdigitaltools.app.dongledetail.fragment;

/** Lets the fragment component inject AskAuthenticationPinFragment. */
public interface AskAuthenticationPinFragment_GeneratedInjector {
  void injectAskAuthenticationPinFragment(AskAuthenticationPinFragment askAuthenticationPinFragment);
}
