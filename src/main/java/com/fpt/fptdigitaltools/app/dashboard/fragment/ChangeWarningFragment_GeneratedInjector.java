package com.fpt.fptdigitaltools.app.dashboard.fragment;

/** Lets the fragment component inject ChangeWarningFragment. */
public interface ChangeWarningFragment_GeneratedInjector {
    void injectChangeWarningFragment(ChangeWarningFragment changeWarningFragment);
}
