/*
 * Room access to the dongle_device table: a lookup by serial number and an insert that overwrites
 * on conflict, both suspend functions.
 */
package com.fpt.fptdigitaltools.features.pin.data.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fpt.fptdigitaltools.features.pin.data.model.DongleDeviceObj

@Dao
interface DongleDeviceDao {

    /**
     * Null when no row has this serial; otherwise Room maps the row to a DongleDeviceObj.
     */
    @Query("SELECT * FROM dongle_device WHERE serialNumber = :serialNumber")
    suspend fun getDeviceFromSerialNumber(serialNumber: String): DongleDeviceObj?

    /**
     * Replaces the row of the same serial; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: DongleDeviceObj): Long
}
