package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.squareup.moshi.Json

data class BlessingOutputObj (
    @Json(name = "status_code")
    val statusCode: String?
) {

    /**
     * Null when the status_code is missing or unknown to BlessingOutput.fromCode.
     */
    fun toBlessingOutput() : BlessingOutput? {
        return BlessingOutput.fromCode(statusCode)
    }
}
