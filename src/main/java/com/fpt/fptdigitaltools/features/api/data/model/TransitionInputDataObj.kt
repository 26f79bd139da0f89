/*
 * Builds the request body for askForBlessing and sendFeedback from domain TransitionInputData. It
 * sends the serial, and sends the destination type's code string as destination_code.
 */
package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.squareup.moshi.Json

data class TransitionInputDataObj(
    @Json(name = "serial")
    val serialNumber: String,

    @Json(name = "destination_code")
    val destinationType: String
) {

    companion object {

        fun fromTransitionInputData(tid: TransitionInputData): TransitionInputDataObj {
            return TransitionInputDataObj(
                serialNumber = tid.serialNumber,
                destinationType = tid.destinationType.code
            )
        }
    }
}
