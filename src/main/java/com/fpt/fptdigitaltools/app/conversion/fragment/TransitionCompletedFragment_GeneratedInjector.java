package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link TransitionCompletedFragment}, implemented by the fragment component.
 */
public interface TransitionCompletedFragment_GeneratedInjector {
  void injectTransitionCompletedFragment(TransitionCompletedFragment transitionCompletedFragment);
}
