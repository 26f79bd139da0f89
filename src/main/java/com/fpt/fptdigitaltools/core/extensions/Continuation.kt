/*
 * Resume a continuation with a value or an exception only while it is still active, so a cancelled
 * or already resumed continuation is left untouched.
 */
package com.fpt.fptdigitaltools.core.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) {
        resume(value)
    }
}

fun <T> CancellableContinuation<T>.safeResumeWithException(value: Throwable) {
    if (isActive) {
        resumeWithException(value)
    }
}
