/*
 * Retrofit endpoints for a dongle transition: fetch its info by serial, request a pending
 * transition, then report it completed. Methods that return a body throw on non-2xx replies, while
 * sendFeedback returns the raw Response for the caller to check.
 */
package com.fpt.fptdigitaltools.features.api.data.interfaces

import com.fpt.fptdigitaltools.features.api.data.model.BlessingOutputObj
import com.fpt.fptdigitaltools.features.api.data.model.DongleInfoObj
import com.fpt.fptdigitaltools.features.api.data.model.TransitionInputDataObj
import com.fpt.fptdigitaltools.features.api.domain.annotation.Retry
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DongleApi {

    /**
     * encoded = true inserts the serial into the path without URL-encoding it.
     */
    @GET("v1/Dongles/{dongleSerial}")
    @Retry
    suspend fun getDongleInfo(@Path(value = "dongleSerial", encoded = true) serial: String): DongleInfoObj

    @POST("v1/Transitions/Pending")
    @Retry
    suspend fun askForBlessing(@Body inputData: TransitionInputDataObj): BlessingOutputObj

    @POST("v1/Transitions/Completed")
    @Retry
    suspend fun sendFeedback(@Body inputData: TransitionInputDataObj): Response<Unit>

}
