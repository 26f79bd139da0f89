package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link ProcedureFragment}, implemented by the fragment component.
 */
public interface ProcedureFragment_GeneratedInjector {
  void injectProcedureFragment(ProcedureFragment procedureFragment);
}
