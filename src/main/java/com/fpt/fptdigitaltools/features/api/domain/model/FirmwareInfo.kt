/*
 * Describes one firmware build; url is null unless it is supplied.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

data class FirmwareInfo(
    val environment: String,
    val fwType: String,
    val boardVersion: Int,
    val app: String,
    val version: FirmwareVersion,
    val path: String,
    val url: String? = null
)
