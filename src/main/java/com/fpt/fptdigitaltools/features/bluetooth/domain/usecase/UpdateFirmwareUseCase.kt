/*
 * Runs a firmware update through the Bluetooth service and streams its upload progress and alert
 * signals as events. Building the observable registers a listener that pushes each callback into a
 * shared flow. Action starts the update with the given bundle, and dispose unregisters the
 * listener. Build the flow before running action, because only the latest event is replayed to
 * collectors that start late.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.core.model.NullParamsFailure
import com.fpt.fptdigitaltools.core.model.ObservableUseCase
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothServiceListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

class UpdateFirmwareUseCase @Inject constructor(
    private val bluetoothService: BluetoothService
) :
    ObservableUseCase<Boolean, BluetoothUpdateFirmwareEvent, FirmwareBundle>() {
    /**
     * Replay of one lets a late collector see the last progress value; DROP_OLDEST means tryEmit
     * from callbacks never fails, but a slow collector may miss intermediate values.
     */
    private val _uploadProgressChannel = MutableSharedFlow<BluetoothUpdateFirmwareEvent>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _uploadProgressFlow = _uploadProgressChannel.asSharedFlow()

    override fun buildUseCaseObservable(): Flow<BluetoothUpdateFirmwareEvent> = run {
        bluetoothService.addListener(listener)
        _uploadProgressFlow
    }

    override fun dispose() {
        super.dispose()
        bluetoothService.removeListener(listener)
    }

    override suspend fun action(params: FirmwareBundle?): Result<Boolean> {
        // A null bundle yields NullParamsFailure without touching the service; otherwise the
        // service's Result is returned unchanged.
        params?.let {
            return bluetoothService.updateFirmware(it)
        }
        return Result.Error(NullParamsFailure())
    }

    private val listener = object : BluetoothServiceListener {
        // Each callback becomes one ProgressEvent, so progress 10, 20 and 30 give three events in
        // order unless a slow collector lets older ones drop.
        override fun onUploadProgressChanged(progress: Int) {
            _uploadProgressChannel.tryEmit(
                BluetoothUpdateFirmwareEvent.ProgressEvent(progress)
            )
        }

        // Uses the same alert mapping as the observe-only use case, with final false.
        override fun onShowDisconnectConnectEvent() {
            _uploadProgressChannel.tryEmit(
                BluetoothUpdateFirmwareEvent.DisconnectConnectEvent(true, false)
            )
        }

        override fun onHideDisconnectConnectEvent() {
            _uploadProgressChannel.tryEmit(
                BluetoothUpdateFirmwareEvent.DisconnectConnectEvent(false, false)
            )
        }
    }
}
