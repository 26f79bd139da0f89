package com.fpt.fptdigitaltools.core.model

/**
 * Outcome of a use case or repository call: a value or a [Failure].
 */
sealed class Result<out T> {
    data class Success<out T>(val result: T) : Result<T>()
    data class Error(val error: Failure) : Result<Nothing>()
}
