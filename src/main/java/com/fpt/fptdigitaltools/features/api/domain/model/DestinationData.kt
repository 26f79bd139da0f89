/*
 * Pairs a dongle type with its firmware list; being Serializable, like FirmwareData, it can be
 * Java-serialized.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

import java.io.Serializable

data class DestinationData(val code: DongleType, val firmwareData: List<FirmwareData>) : Serializable
