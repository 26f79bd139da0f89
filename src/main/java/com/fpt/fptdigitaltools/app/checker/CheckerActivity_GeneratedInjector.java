package com.fpt.fptdigitaltools.app.checker;

/** Lets the activity component inject CheckerActivity. */
public interface CheckerActivity_GeneratedInjector {
    void injectCheckerActivity(CheckerActivity checkerActivity);
}
