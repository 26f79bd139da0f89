package com.fpt.fptdigitaltools.core.model

/**
 * Failure for a method that is not implemented.
 */
class MethodNotImplemented : Failure.FeatureFailure()
