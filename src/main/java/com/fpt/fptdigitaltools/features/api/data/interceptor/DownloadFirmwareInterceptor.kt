/*
 * Wraps each response body in a ProgressResponseBody, giving it the target file and an internal
 * callback. That callback relays progress, completion and failure events to every registered
 * listener on the main dispatcher. setFileToWrite must be called before any request runs, because
 * intercept asserts that the file is non-null. Listeners are kept in a weak-keyed cache, so a
 * listener that is no longer referenced elsewhere drops out without being removed.
 */
package com.fpt.fptdigitaltools.features.api.data.interceptor

import com.fpt.fptdigitaltools.features.api.data.model.ProgressResponseBody
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderListener
import com.google.common.cache.CacheBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class DownloadFirmwareInterceptor : Interceptor {
    private var baseUrl: String? = null

    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * The listener callbacks for notifying listeners when the progress has
     * changed. This is a cache with weak keys so you don't need to
     * unlink the listeners, if they are GC the entry will be removed from the
     * map.
     */
    internal val callbacks = CacheBuilder.newBuilder().weakKeys().build<FirmwareDownloaderListener, Any>()

    /**
     * Each event launches a coroutine on the main scope, so listener methods run on the main
     * dispatcher rather than on the thread that reads the body.
     */
    private val internalCallback = object : InternalProgressCallback {
        override fun notifyProgressChanged(progress: Int) {
            mainScope.launch {
                callbacks.asMap().keys.forEach { listener -> listener.onDownloadProgressChanged(progress) }
            }
        }

        override fun notifyDownloadCompleted() {
            mainScope.launch {
                callbacks.asMap().keys.forEach { listener -> listener.onDownloadFinished() }
            }
        }

        override fun notifyDownloadFailed(error: String) {
            mainScope.launch {
                callbacks.asMap().keys.forEach { listener -> listener.onDownloadFinished(error) }
            }
        }
    }

    private var file: File? = null

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setFileToWrite(file: File) {
        this.file = file
    }

    fun addProgressListener(listener: FirmwareDownloaderListener) {
        callbacks.put(listener, Any())
    }

    fun removeProgressListener(listener: FirmwareDownloaderListener) {
        callbacks.invalidate(listener)
    }

    /**
     * The request goes out unchanged, and only the response body is replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(
                ProgressResponseBody(originalResponse.body!!, internalCallback, file!!)
            )
            .build()
    }
}
