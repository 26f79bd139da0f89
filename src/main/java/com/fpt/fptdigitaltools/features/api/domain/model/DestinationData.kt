package com.fpt.fptdigitaltools.features.api.domain.model

/**
 * Pairs one target dongle type with its firmware download entries.
 */
data class DestinationData(val code: DongleType, val firmwareData: List<FirmwareData>)
