/*
 * Maps a firmware entry from the API, a content name and a download URL, to the domain
 * FirmwareData field for field.
 */
package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareData
import com.squareup.moshi.Json

data class FirmwareDataObj(
    @Json(name = "content_name")
    val contentName: String,
    @Json(name = "url")
    val url: String
) {
    fun toFirmwareData() : FirmwareData {

            return FirmwareData(
                contentName = contentName,
                url = url
            )
    }
}
