package com.fpt.fptdigitaltools.app.checker

import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes

/**
 * A security check found something; the error code is the safety code's number.
 */
class SecurityCheckFailure(val safetyCodes: SafetyCodes) :
    Failure.FeatureFailure(errorCode = safetyCodes.code.toString())
