/*
 * Maps a destination entry from the API to domain form, resolving its code to a DongleType and
 * converting each firmware entry.
 */
package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.squareup.moshi.Json

data class DestinationDataObj(
    @Json(name = "code")
    val code: String,
    @Json(name = "firmwares")
    val firmwaresData: List<FirmwareDataObj>
) {
    fun toDestinationData() : DestinationData {

        // !! throws if the code is unknown to DongleType.fromCode.
        DongleType.fromCode(code)!!.apply {
            return DestinationData(
                code = this,
                firmwareData = firmwaresData.map { it.toFirmwareData() }
            )
        }
    }
}
