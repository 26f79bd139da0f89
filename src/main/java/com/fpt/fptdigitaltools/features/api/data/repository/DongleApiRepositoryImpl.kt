/*
 * Wraps the remote dongle API calls in Result values so callers get either a domain model or an
 * ApiFailure instead of an HTTP exception. obtainAuthenticationToken stores the acquired token in
 * the shared header interceptor. getDongleInfo and askForServerBlessing map API objects to domain
 * models and turn HttpException into an ApiFailure through parseErrorMessage. sendFeedback judges
 * success by the response status code instead.
 */
package com.fpt.fptdigitaltools.features.api.data.repository

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.data.interceptor.DongleApiHeaderInterceptor
import com.fpt.fptdigitaltools.features.api.data.interfaces.DongleApi
import com.fpt.fptdigitaltools.features.api.data.model.TransitionInputDataObj
import com.fpt.fptdigitaltools.features.api.domain.failure.ApiFailure
import com.fpt.fptdigitaltools.features.api.domain.failure.ApiFailureDetail
import com.fpt.fptdigitaltools.features.api.domain.failure.CannotSendFeedbackFailure
import com.fpt.fptdigitaltools.features.api.domain.failure.UnknownBlessingOutputFailure
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException

class DongleApiRepositoryImpl @Inject constructor(
    private val dongleApi: DongleApi,
    private val authenticationProvider: AuthenticationProvider,
    private val interceptor: DongleApiHeaderInterceptor,
) : DongleApiRepository {
    /**
     * Returns true only when a token was acquired; a null token leaves the interceptor untouched
     * and yields false.
     */
    override suspend fun obtainAuthenticationToken() =
        authenticationProvider.acquireToken()?.also {
            interceptor.setSessionToken(it)
        } != null

    override suspend fun getDongleInfo(serial: String): Result<DongleInfo> {
        return try {
            val dongleInfo = dongleApi.getDongleInfo(serial)
            val domainDongleInfo = dongleInfo.toDongleInfo()
            Result.Success(domainDongleInfo)
        } catch (e: HttpException) {
            // Only HttpException is caught here; any other exception thrown by the call or the
            // mapping reaches the caller.
            val parsedException = parseErrorMessage(e)
            Result.Error(parsedException)
        }
    }

    override suspend fun askForServerBlessing(transitionInput: TransitionInputData): Result<BlessingOutput> {
        return try {
            val dataObject = TransitionInputDataObj.fromTransitionInputData(transitionInput)
            val apiBlessingOutput = dongleApi.askForBlessing(dataObject)
            val blessingOutput = apiBlessingOutput.toBlessingOutput()
            // The mapping returns null for output it cannot turn into a domain value, and that
            // case becomes UnknownBlessingOutputFailure rather than a success.
            if (blessingOutput == null) Result.Error(UnknownBlessingOutputFailure())
            else Result.Success(blessingOutput)
        } catch (e: HttpException) {
            Result.Error(parseErrorMessage(e))
        }
    }

    /**
     * The status is read from the response rather than caught as an exception, and only 204 counts
     * as success; for example, 200 yields CannotSendFeedbackFailure(200).
     */
    override suspend fun sendFeedback(
        transitionInput: TransitionInputData,
    ): Result<Boolean> {
        val dataObject = TransitionInputDataObj.fromTransitionInputData(transitionInput)
        val response = dongleApi.sendFeedback(dataObject)
        val status = response.code()
        return if (status == 204) {
            Result.Success(true)
        } else {
            Result.Error(CannotSendFeedbackFailure(status))
        }
    }

    /**
     * Builds a detailed failure only from a JSON error body holding an "error" object; every other
     * case keeps just the status code.
     */
    private fun parseErrorMessage(exception: HttpException): ApiFailure {
        val responseBody = exception.response()?.errorBody()
        // The !! assumes every HttpException carries a response.
        val status = exception.response()?.code()!!
        if (responseBody != null) {
            val contentType = exception.response()?.headers()?.get("Content-Type")
            if (contentType != null && contentType.contains("application/json")) {
                // The error body can be read only once, so it is turned into a string a single
                // time here.
                val errorJson = responseBody.string()
                val json = JSONObject(errorJson)
                if (json.has("error")) {
                    val errorObj = json.getJSONObject("error")
                    // A missing "code" or "message" is null, missing "details" an empty list and a
                    // detail's missing field an empty string.
                    val code = errorObj.optString("code", null)
                    val message = errorObj.optString("message", null)

                    val details = errorObj.optJSONArray("details") ?: JSONArray()
                    val failureDetails = mutableListOf<ApiFailureDetail>()
                    // Each entry of "details" becomes one ApiFailureDetail, kept in array order.
                    for (i in 0 until details.length()) {
                        val detail = details.getJSONObject(i)
                        val detailCode = detail.optString("code")
                        val detailTarget = detail.optString("target")
                        val detailMessage = detail.optString("message")

                        failureDetails += ApiFailureDetail(detailCode, detailTarget, detailMessage)
                    }
                    return ApiFailure(status, code, message, failureDetails)
                }
            }
        }
        // An HTML body, or JSON without "error", ends here; for example, a 500 with a text body
        // gives ApiFailure(500).
        return ApiFailure(status)
    }
}
