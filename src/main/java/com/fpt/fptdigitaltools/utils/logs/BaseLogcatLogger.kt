package com.fpt.fptdigitaltools.utils.logs

import android.util.Log

/**
 * Writes one line to logcat as Timber hands it over: Timber has already added the throwable's
 * stack trace to the message.
 */
class BaseLogcatLogger {
    fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        Log.println(priority, tag, message)
    }
}
