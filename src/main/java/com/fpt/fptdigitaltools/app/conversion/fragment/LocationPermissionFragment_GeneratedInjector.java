package com.fpt.fptdigitaltools.app.conversion.fragment;

/**
 * Hilt's injector of {@link LocationPermissionFragment}, implemented by the fragment component.
 */
public interface LocationPermissionFragment_GeneratedInjector {
  void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);
}
