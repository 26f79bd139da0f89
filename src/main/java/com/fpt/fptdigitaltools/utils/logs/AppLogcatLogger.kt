/*
 * Timber debug tree that drops messages below a minimum priority and forwards the rest to a
 * BaseLogcatLogger.
 */
package com.fpt.fptdigitaltools.utils.logs

import android.util.Log
import timber.log.Timber

class AppLogcatLogger : Timber.DebugTree {

    private val priority: Int

    private val baseLogcatLogger: BaseLogcatLogger

    constructor(
        priority: Int = Log.VERBOSE,
        baseLogcatLogger: BaseLogcatLogger
    ) : super() {
        this.priority = priority
        this.baseLogcatLogger = baseLogcatLogger
    }

    /**
     * A message is kept when its priority is at least the configured one, so with the default
     * VERBOSE every standard priority passes.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= this.priority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
        this.baseLogcatLogger.log(priority, tag ?: "", message, t)
}
