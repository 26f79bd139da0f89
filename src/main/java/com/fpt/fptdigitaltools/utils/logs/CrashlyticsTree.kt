/*
 * Timber tree that drops verbose and debug messages and hands every other message to a
 * BaseCrashlyticsTree.
 */
package com.fpt.fptdigitaltools.utils.logs

import android.util.Log
import timber.log.Timber

class CrashlyticsTree(private val baseCrashlyticsTree: BaseCrashlyticsTree) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return super.isLoggable(tag, priority) && priority != Log.VERBOSE && priority != Log.DEBUG
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        baseCrashlyticsTree.log(priority, tag, message, t)
    }
}
