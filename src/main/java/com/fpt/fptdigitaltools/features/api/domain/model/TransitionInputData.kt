package com.fpt.fptdigitaltools.features.api.domain.model

/**
 * What the server needs to bless or record a transition: the dongle and its destination.
 */
data class TransitionInputData(val serialNumber: String, val destinationType: DongleType)
