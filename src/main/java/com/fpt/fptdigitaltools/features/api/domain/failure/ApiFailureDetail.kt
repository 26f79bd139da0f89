package com.fpt.fptdigitaltools.features.api.domain.failure

/**
 * One entry of the "details" list of an API error: target names the field it is about.
 */
data class ApiFailureDetail(val code: String, val target: String, val message: String)
