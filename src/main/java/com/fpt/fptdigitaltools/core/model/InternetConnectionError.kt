package com.fpt.fptdigitaltools.core.model

/**
 * Throws when internet connection is not available.
 */
class InternetConnectionError(exception: Exception? = null) :
    Failure.FeatureFailure(exception, "I01")
