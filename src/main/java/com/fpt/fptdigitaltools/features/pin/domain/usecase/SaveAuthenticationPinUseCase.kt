/*
 * Saves a DongleDevice, including its authentication PIN, through the repository's insertDevice
 * and wraps the Boolean outcome in a Result.
 */
package com.fpt.fptdigitaltools.features.pin.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.domain.failure.CannotInsertNewDongleDeviceFailure
import com.fpt.fptdigitaltools.features.pin.domain.repository.DongleDeviceRepository
import javax.inject.Inject

class SaveAuthenticationPinUseCase @Inject constructor(
    private val dongleDeviceRepository: DongleDeviceRepository
) : UseCase<Boolean, DongleDevice>() {
    override suspend fun executeOnBackground(params: DongleDevice): Result<Boolean> {
        // Despite its name, this holds whether the insert succeeded, not a device.
        val localDevice: Boolean = dongleDeviceRepository.insertDevice(params)
                if (localDevice)
                    // Success therefore always carries true, since a false insert takes the error
                    // branch with CannotInsertNewDongleDeviceFailure instead.
                    return Result.Success(localDevice)
                else{
                    return Result.Error(CannotInsertNewDongleDeviceFailure())
                }
    }
}
