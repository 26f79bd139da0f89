/*
 * Declares the suspending operations that drive a dongle over Bluetooth, from connecting through
 * to firmware update, each answering with a Result of Boolean. Listeners registered here receive
 * the callbacks that the use cases turn into events.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.service

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice

interface BluetoothService {

    suspend fun connectToDongleDevice(dongleDevice: DongleDevice): Result<Boolean>
    suspend fun disconnectFromDongle(): Result<Boolean>
    suspend fun authenticateDongle(): Result<Boolean>
    suspend fun factoryResetConnectedDevice(): Result<Boolean>
    suspend fun updateFirmware(fwBundle: FirmwareBundle): Result<Boolean>
    fun addListener(listener: BluetoothServiceListener)
    fun removeListener(listener: BluetoothServiceListener)

    /**
     * Nullable, so callers must handle the case where no dongle is set.
     */
    val selectedDongleDevice: DongleDevice?
}
