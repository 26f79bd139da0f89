/*
 * Converts the dongle info response into a DongleInfo by resolving the status code and the type
 * codes, then converting every destination entry in turn.
 */
package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionStatusCode
import com.squareup.moshi.Json

data class DongleInfoObj(
    @Json(name = "serial")
    val serial: String,

    @Json(name = "transition_status_code")
    val transitionStatusCode: String,

    @Json(name = "origin_code")
    val originCode: String,

    @Json(name = "destination_code")
    val destinationCode: String?,

    @Json(name = "destinations")
    val destinationData: List<DestinationDataObj>
) {
    /**
     * Any destination with an unknown code makes toDestinationData throw, so the whole conversion
     * fails.
     */
    fun toDongleInfo(): DongleInfo {

        val statusCode = TransitionStatusCode.fromString(transitionStatusCode)
        // The origin code must resolve, or !! throws; the nullable destination code is passed to
        // fromCode unchecked.
        DongleType.fromCode(originCode)!!.apply {
            return DongleInfo(
                serial = serial,
                transitionStatusCode = statusCode,
                originType = this,
                destinationType = DongleType.fromCode(destinationCode),
                destinationsData = destinationData.map { it.toDestinationData() }
            )
        }
    }
}
