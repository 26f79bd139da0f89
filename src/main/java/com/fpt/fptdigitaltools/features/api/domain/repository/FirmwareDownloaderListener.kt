package com.fpt.fptdigitaltools.features.api.domain.repository

/**
 * Events of a firmware download, on the main thread. Every callback has an empty default.
 */
interface FirmwareDownloaderListener {
    /**
     * Download of the current file, 0..100.
     */
    fun onDownloadProgressChanged(progress: Int) {}

    /**
     * The current file is downloaded; error is set when writing it failed.
     */
    fun onDownloadFinished(error: String? = null) {}
}
