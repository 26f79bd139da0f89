package com.fpt.fptdigitaltools.core.model

/**
 * A use case was invoked without the parameters it needs.
 */
class NullParamsFailure : Failure.FeatureFailure(errorCode = "N01")
