package com.fpt.fptdigitaltools.features.common.domain.model

/**
 * A dongle as the app knows it: Bluetooth address (once known), name (its serial number) and the
 * Bluetooth PIN the user gave for it.
 */
data class DongleDevice(
    val address: String?,
    val name: String,
    var authenticationPin: String?
)
