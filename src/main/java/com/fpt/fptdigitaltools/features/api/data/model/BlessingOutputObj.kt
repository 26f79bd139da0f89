package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.squareup.moshi.Json

data class BlessingOutputObj (
    @Json(name = "status_code")
    val statusCode: String
) {

    /**
     * The raw status_code string is converted by BlessingOutput.fromCode without checks here.
     */
    fun toBlessingOutput() : BlessingOutput {
        return BlessingOutput.fromCode(statusCode)
    }
}
