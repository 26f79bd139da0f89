package com.fpt.fptdigitaltools.features.api.domain.model

/**
 * url is stored as given, without parsing or validation.
 */
data class FirmwareData(val contentName:String, val url: String)
