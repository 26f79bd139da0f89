/*
 * Closes the dongle link by handing the call to the injected BluetoothService; the Result it
 * returns, success or failure, comes back unchanged, and the use case keeps no state of its own.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import javax.inject.Inject

/**
 * Closes the connection to the dongle, if any.
 */
class DisconnectFromDongleUseCase @Inject constructor(
    private val bluetoothService: BluetoothService
) : UseCase<Boolean, UseCase.None>() {

    override suspend fun executeOnBackground(params: None): Result<Boolean> {
        return bluetoothService.disconnectFromDongle()
    }
}
