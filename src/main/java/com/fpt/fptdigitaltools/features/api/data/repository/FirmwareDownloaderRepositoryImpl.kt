package com.fpt.fptdigitaltools.features.api.data.repository

import android.content.Context
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.data.interceptor.DownloadFirmwareInterceptor
import com.fpt.fptdigitaltools.features.api.data.interfaces.FirmwareUpdateService
import com.fpt.fptdigitaltools.features.api.domain.failure.FirmwareDownloadFailure
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareData
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareInfo
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareVersion
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderListener
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Downloads the firmware files one after the other into filesDir/firmware/<environment>/ through
 * [FirmwareUpdateService]; [DownloadFirmwareInterceptor] writes each file and reports its progress
 * (0..100 per file) to the listeners registered on it.
 */
class FirmwareDownloaderRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firmwareUpdateService: FirmwareUpdateService,
    private val interceptor: DownloadFirmwareInterceptor,
) : FirmwareDownloaderRepository {

    override fun addListener(listener: FirmwareDownloaderListener) {
        interceptor.addProgressListener(listener)
    }

    override fun removeListener(listener: FirmwareDownloaderListener) {
        interceptor.removeProgressListener(listener)
    }

    override suspend fun downloadFirmware(data: List<FirmwareData>): Result<FirmwareBundle> {
        if (data.isEmpty()) return Result.Error(FirmwareDownloadFailure.NoFileSelected())

        val downloaded = mutableListOf<FirmwareInfo>()
        for (firmware in data) {
            val info = parseContentName(firmware)
                ?: return Result.Error(FirmwareDownloadFailure.DownloadError("Unknown firmware ${firmware.contentName}"))
            val file = File(context.filesDir, "firmware/${info.environment}/${firmware.contentName}")
            file.parentFile?.mkdirs()
            // The response body appends to the file, so an earlier copy must go first.
            file.delete()
            interceptor.setFileToWrite(file)
            try {
                // Retrofit reads the whole body before execute returns, so the file is written then.
                val response = firmwareUpdateService.downloadFirmwareUpdate(firmware.url).execute()
                if (!response.isSuccessful) {
                    file.delete()
                    return Result.Error(FirmwareDownloadFailure.DownloadError("HTTP ${response.code()} ${response.message()}"))
                }
            } catch (e: IOException) {
                file.delete()
                return Result.Error(FirmwareDownloadFailure.NetworkError())
            }
            downloaded += info.copy(path = file.absolutePath)
        }

        val main = downloaded.firstOrNull { it.app == MAIN_APP }
        val service = downloaded.firstOrNull { it.app == SERVICE_APP }
        if (main == null || service == null)
            return Result.Error(FirmwareDownloadFailure.DownloadError("Main and service firmware are both required"))
        return Result.Success(FirmwareBundle(main, service))
    }

    companion object {
        private const val MAIN_APP = "main_app"
        private const val SERVICE_APP = "service_app"

        /**
         * <environment>_<app>[_b<board>_<major>.<minor>.<maintenance>.<build>].<type>, as the dongle
         * API names the files: "ras_main_app.bin" is app main_app for ras, type bin;
         * "ras_main_app_b2_1.4.0.12.bin" also gives board 2 and version 1.4.0.12. Without them
         * board and version are 0.
         */
        private val CONTENT_NAME =
            Regex("""^([a-z]+)_(main_app|service_app)(?:_b(\d+)_(\d+)\.(\d+)\.(\d+)\.(\d+))?\.(\w+)$""")

        /**
         * The [FirmwareInfo] a content name describes (path still empty), or null when the name does
         * not follow [CONTENT_NAME].
         */
        private fun parseContentName(firmware: FirmwareData): FirmwareInfo? {
            val groups = CONTENT_NAME.matchEntire(firmware.contentName)?.groupValues ?: return null
            val number = { i: Int -> groups[i].toIntOrNull() ?: 0 }
            return FirmwareInfo(
                environment = groups[1],
                fwType = groups[8],
                boardVersion = number(3),
                app = groups[2],
                version = FirmwareVersion(number(4), number(5), number(6), number(7)),
                path = "",
                url = firmware.url
            )
        }
    }
}
