/*
 * Adds a JSON content type, a bearer authorization header and a fixed user-agent to every outgoing
 * request. The token comes from whatever setSessionToken last stored, so it must be called before
 * any request passes through this interceptor.
 */
package com.fpt.fptdigitaltools.features.api.data.interceptor

import com.fpt.fptdigitaltools.utils.logs.AppLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DongleApiHeaderInterceptor : Interceptor {
    private var token: String? = null

    fun setSessionToken(token: String) {
        AppLog.d("UAI", "Session token set")
        this.token = token
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        AppLog.d("UAI", "Token set: ${token != null}")

        // Fails the call with an unchecked exception instead of sending the request without
        // authorization.
        if (token == null) throw RuntimeException("Session token should be defined for auth apis")

        val requestWithToken = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "Bearer $token")
            .addHeader("User-Agent", "FptDigitalTools/1.1.2")
            .build()
        return chain.proceed(requestWithToken)
    }
}
