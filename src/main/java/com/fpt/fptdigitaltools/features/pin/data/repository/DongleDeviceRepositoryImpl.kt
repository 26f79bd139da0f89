/*
 * Backs DongleDeviceRepository with the Room DAO: each call converts between the domain
 * DongleDevice and the stored DongleDeviceObj, so callers only ever see the domain type.
 */
package com.fpt.fptdigitaltools.features.pin.data.repository

import android.content.Context
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.data.model.DongleDeviceObj
import com.fpt.fptdigitaltools.features.pin.domain.repository.DongleDeviceRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DongleDeviceRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : DongleDeviceRepository {

    /**
     * The DAO comes from DongleDeviceDatabase.getDatabase with the application context, looked up
     * once when the repository is built.
     */
    private val dongleDeviceDao = DongleDeviceDatabase.getDatabase(context).dongleDeviceDao()

    override suspend fun getDeviceFromSerialNumber(serial: String): DongleDevice? =
        dongleDeviceDao.getDeviceFromSerialNumber(serial)?.toDongleDevice()

    // Room answers -1 for a row it did not insert.
    override suspend fun insertDevice(device: DongleDevice): Boolean =
        dongleDeviceDao.insertDevice(DongleDeviceObj.fromDongleDevice(device)) != -1L
}
