/*
 * Returns the stored device for a serial number, or creates and saves one if none exists. The
 * repository is queried first; on a miss, a new device is inserted, and the insert's result
 * decides between success and CannotInsertNewDongleDeviceFailure.
 */
package com.fpt.fptdigitaltools.features.pin.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.domain.failure.CannotInsertNewDongleDeviceFailure
import com.fpt.fptdigitaltools.features.pin.domain.repository.DongleDeviceRepository
import javax.inject.Inject

class GetDongleBySerialNumberUseCase @Inject constructor(
    private val dongleDeviceRepository: DongleDeviceRepository
) : UseCase<DongleDevice, String>() {
    override suspend fun executeOnBackground(params: String): Result<DongleDevice> {
        val localDevice = dongleDeviceRepository.getDeviceFromSerialNumber(params)
                if (localDevice != null)
                    return Result.Success(localDevice)
                else{
                    // Only the serial number is set; for params "ABC" with no stored row, this
                    // device holding "ABC" is returned only if insertDevice reports true.
                    val newDevice = DongleDevice(null,params,null)
                    if (dongleDeviceRepository.insertDevice(newDevice))
                        return Result.Success(newDevice)
                }
        // Reached only when inserting the new device returned false.
        return Result.Error(CannotInsertNewDongleDeviceFailure())
    }
}
