package com.fpt.fptdigitaltools.app.dongledetail

import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import java.io.Serializable

/**
 * Everything the conversion screen needs, handed on from the dongle detail screen.
 */
data class MegaSuperBundle(
    val serial: String,
    val pin: String,
    val sourceType: DongleType,
    val destinationData: DestinationData
) : Serializable {
    companion object {
        const val KEY = "MEGA_SUPER_BUNDLE"
    }
}
