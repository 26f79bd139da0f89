package com.fpt.fptdigitaltools.utils.logs

import android.util.Log

/**
 * Writes one line to logcat, with the throwable's stack trace when there is one.
 */
class BaseLogcatLogger {
    fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        Log.println(priority, tag, if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
    }
}
