/*
 * An API error failure with an HTTP code, optional error code, message and details, always
 * reported as AF01.
 */
package com.fpt.fptdigitaltools.features.api.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

class ApiFailure(val httpCode: Int, val apiErrorCode: String? = null, val errorMessage: String?=null, val details: List<ApiFailureDetail>?= null) :
    Failure.FeatureFailure(errorCode = "AF01") {
    /**
     * Joins each detail's target with ", ", so targets a and b give "a, b"; null or empty details
     * give "".
     */
    val fieldsNotValid = details?.joinToString(", ") { it.target } ?: ""
}
