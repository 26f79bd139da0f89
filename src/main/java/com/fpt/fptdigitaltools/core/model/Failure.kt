/*
 * Base of the failure hierarchy; its constructor is private, so subclasses exist only through the
 * nested FeatureFailure, which passes an optional exception, error code and description upward.
 * toString reports the subclass name plus the fields it reaches before the first null.
 */
package com.fpt.fptdigitaltools.core.model

/**
 * Base Class for handling errors/failures/exceptions.
 * Every feature specific failure should extend [FeatureFailure] class.
 */
abstract class Failure private constructor(
    val exception: Exception? = null,
    val errorCode: String? = null,
    val errorDescription: String? = null
) {
    /**
     * Extend this class for feature specific failures.
     */
    abstract class FeatureFailure(
        exception: Exception? = null,
        errorCode: String? = null,
        errorDescription: String? = null
    ) : Failure(exception, errorCode, errorDescription)

    override fun toString(): String {
        return when {
            // The checks stop at the first null field, so a failure with a code but no exception
            // prints only its class name; InternetConnectionError() gives "Failure ->
            // InternetConnectionError".
            exception == null -> {
                "Failure -> ${javaClass.simpleName}"
            }
            errorCode == null -> {
                "Failure -> ${javaClass.simpleName}, Exception -> $exception"
            }
            errorDescription == null -> {
                "Failure -> ${javaClass.simpleName}, Exception -> $exception, ErrorCode -> $errorCode"
            }
            else -> {
                "Failure -> ${javaClass.simpleName}, Exception -> $exception, ErrorCode -> $errorCode, ErrorDescription -> $errorDescription"
            }
        }
    }


}
