/*
 * Wraps a download body so that each read appends the received bytes to a file and reports
 * progress, completion or failure to a callback. source() builds the wrapped source once and opens
 * the file stream. The forwarding source then writes to, counts for and closes that stream as
 * reading proceeds.
 */
package com.fpt.fptdigitaltools.features.api.data.model

import com.fpt.fptdigitaltools.features.api.data.interceptor.InternalProgressCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody (private val responseBody: ResponseBody, private val progressListener: InternalProgressCallback, private val file: File): ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    private var fileOutputStream: FileOutputStream? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        // Cached, so the file stream is opened and the byte count started only once per body.
        bufferedSource?.let { return it }

        // Opened in append mode, so bytes already in the file are kept.
        fileOutputStream = FileOutputStream(file, true)

        return source(responseBody.source()).buffer().also { bufferedSource = it }
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                try {
                    val bytesRead = super.read(sink, byteCount)
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

                    // Percentage of the declared length; for example, 500 of 2000 bytes gives 25.
                    // End of stream reports 100.
                    val progress = if (bytesRead != -1L) totalBytesRead.toFloat() / responseBody.contentLength() * 100 else 100f

                    if(bytesRead == -1L){

                        fileOutputStream?.flush()
                        fileOutputStream?.close()
                        // Cleared so that later reads or a failure do not touch the closed stream.
                        fileOutputStream = null

                        progressListener.notifyDownloadCompleted()
                    }
                    else{
                        // Without a content length (-1) no percentage can be given.
                        if (responseBody.contentLength() > 0) progressListener.notifyProgressChanged(progress.toInt())
                        // readByteArray empties the sink into the file.
                        fileOutputStream?.write(sink.readByteArray())
                    }
                    return bytesRead

                } catch (exception: IOException) {

                    // Read and write errors go to the listener and are rethrown, so the download
                    // fails.
                    fileOutputStream?.flush()
                    fileOutputStream?.close()
                    fileOutputStream = null

                    // Falls back to a fixed message when the exception has none.
                    progressListener.notifyDownloadFailed(exception.localizedMessage ?: "Generic error")
                    throw exception
                }
            }
        }
    }
}
