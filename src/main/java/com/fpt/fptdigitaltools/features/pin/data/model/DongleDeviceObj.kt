/*
 * Room row for the dongle_device table, keyed by serial number, with a nullable MAC address and
 * PIN and conversions to and from the domain DongleDevice.
 */
package com.fpt.fptdigitaltools.features.pin.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice

@Entity(tableName = "dongle_device")
data class DongleDeviceObj(
    @PrimaryKey val serialNumber: String,
    val macAddress: String?,
    val authenticationPin: String?,
) {
    fun toDongleDevice() : DongleDevice{
        return DongleDevice(macAddress, serialNumber, authenticationPin)
    }

    companion object {
        /**
         * The domain device's name becomes the serial-number primary key and its address the MAC
         * address.
         */
        fun fromDongleDevice(dongleDevice: DongleDevice): DongleDeviceObj{
            return DongleDeviceObj(dongleDevice.name, dongleDevice.address, dongleDevice.authenticationPin)
        }
    }
}
