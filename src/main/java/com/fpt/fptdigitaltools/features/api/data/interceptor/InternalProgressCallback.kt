/*
 * These are the events a progress-reporting body raises, which DownloadFirmwareInterceptor passes
 * on to its listeners.
 */
package com.fpt.fptdigitaltools.features.api.data.interceptor

interface InternalProgressCallback {
    fun notifyProgressChanged(progress: Int)
    fun notifyDownloadCompleted()
    fun notifyDownloadFailed(error: String)
}
