/*
 * Fetches firmware from any absolute URL; the caller must execute or enqueue the Call.
 */
package com.fpt.fptdigitaltools.features.api.data.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface FirmwareUpdateService {

    @GET
    fun downloadFirmwareUpdate(@Url url: String): Call<ResponseBody>
}
