package com.fpt.fptdigitaltools.core.model

/**
 * A generic failure used when no more specific failure applies.
 */
class GenericFailure(exception: Exception?, errorCode: String) :
    Failure.FeatureFailure(exception, errorCode, null)
