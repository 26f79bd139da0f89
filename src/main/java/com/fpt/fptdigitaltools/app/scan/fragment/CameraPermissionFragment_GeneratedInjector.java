package com.fpt.fptdigitaltools.app.scan.fragment;

/** Lets the fragment component inject CameraPermissionFragment. */
public interface CameraPermissionFragment_GeneratedInjector {
    void injectCameraPermissionFragment(CameraPermissionFragment cameraPermissionFragment);
}
