package com.fpt.fptdigitaltools.features.authentication.domain.model

import com.fpt.fptdigitaltools.core.model.Failure

/**
 * Failures of sign-in, sign-out and token requests. Where the sign-in service gave an error, its
 * code and message are kept in code and message.
 */
sealed class AuthenticationFailure(errorCode: String, errorDescription: String? = null) :
    Failure.FeatureFailure(errorCode = errorCode, errorDescription = errorDescription) {

    class LogOutFailed(val code: String?, val message: String?) :
        AuthenticationFailure("AU01", message)

    class AuthenticationCancelledByUser : AuthenticationFailure("AU02")

    class ClientError(val code: String?, val message: String?) :
        AuthenticationFailure("AU03", message)

    class ServerError(val code: String?, val message: String?) :
        AuthenticationFailure("AU04", message)

    class AuthenticationTypeNotSpecified : AuthenticationFailure("AU05")

    class CannotGetToken : AuthenticationFailure("AU06")
}
