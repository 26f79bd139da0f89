/*
 * Writes each log call to Crashlytics as one formatted line and, when a throwable is given, also
 * records it as a non-fatal exception.
 */
package com.fpt.fptdigitaltools.utils.logs

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BaseCrashlyticsTree(private val mCrashlytics: FirebaseCrashlytics) {


    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // For priority WARN, tag Network and message timeout, this logs "W/Network: timeout"; a
        // null tag is printed as null.
        mCrashlytics.log("%1\$s/%2\$s: %3\$s".format(priorityTAG(priority), tag, message))
        t?.apply {
            mCrashlytics.recordException(this)
        }
    }

    companion object {
        /**
         * Any priority outside the six standard levels is labelled V.
         */
        private fun priorityTAG(priority: Int): String {
            return when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "V"
            }
        }
    }
}
