/*
 * Describes one dongle: its serial, status, origin type, optional destination type and firmware
 * per destination.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

data class DongleInfo(val serial: String, val transitionStatusCode: TransitionStatusCode, val originType: DongleType, val destinationType: DongleType?, val destinationsData: List<DestinationData>)
