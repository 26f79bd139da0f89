package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link TransitionFailedFragment}, implemented by the fragment component.
 */
public interface TransitionFailedFragment_GeneratedInjector {
  void injectTransitionFailedFragment(TransitionFailedFragment transitionFailedFragment);
}
