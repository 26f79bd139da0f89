package com.fpt.fptdigitaltools.features.api.domain.repository

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareData

/**
 * Downloads the firmware files of a destination and tells its listeners how far it got.
 */
interface FirmwareDownloaderRepository {
    fun addListener(listener: FirmwareDownloaderListener)
    fun removeListener(listener: FirmwareDownloaderListener)
    suspend fun downloadFirmware(data: List<FirmwareData>): Result<FirmwareBundle>
}
