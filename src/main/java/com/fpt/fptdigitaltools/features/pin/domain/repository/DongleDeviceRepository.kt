package com.fpt.fptdigitaltools.features.pin.domain.repository

import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice

/**
 * The dongles known on this phone, by serial number, with their Bluetooth PIN.
 */
interface DongleDeviceRepository {
    /**
     * Null when the serial has no record.
     */
    suspend fun getDeviceFromSerialNumber(serial: String): DongleDevice?

    /**
     * Inserts the device or replaces the record of the same serial; false when nothing was
     * written.
     */
    suspend fun insertDevice(device: DongleDevice): Boolean
}
