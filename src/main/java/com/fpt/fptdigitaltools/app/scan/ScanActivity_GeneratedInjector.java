package com.fpt.fptdigitaltools.app.scan;

/** Lets the activity component inject ScanActivity. */
public interface ScanActivity_GeneratedInjector {
    void injectScanActivity(ScanActivity scanActivity);
}
