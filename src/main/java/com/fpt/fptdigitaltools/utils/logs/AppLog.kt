package com.fpt.fptdigitaltools.utils.logs

import timber.log.Timber

/**
 * The app's logging entry point; every call goes through Timber to the planted trees.
 */
object AppLog {
    fun d(tag: String, message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
    fun w(tag: String, message: String, vararg args: Any?) = Timber.tag(tag).w(message, *args)
    fun e(tag: String, message: String, vararg args: Any?) = Timber.tag(tag).e(message, *args)
    fun e(tag: String, t: Throwable?, message: String, vararg args: Any?) = Timber.tag(tag).e(t, message, *args)
    fun d(tag: String, message: String, t: Throwable?) = Timber.tag(tag).d(t, message)
    fun e(tag: String, message: String, t: Throwable?) = Timber.tag(tag).e(t, message)
}
