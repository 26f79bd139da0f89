/*
 * Turns the Bluetooth service's show and hide alert callbacks into a flow of
 * DisconnectConnectEvent values. Building the observable registers the listener and returns a
 * shared flow, and dispose unregisters it, so the two calls must be paired. The action does no
 * work and always succeeds.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.core.model.ObservableUseCase
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothServiceListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

class ObserveDisconnectConnectEventsUseCase @Inject constructor(
    private val bluetoothService: BluetoothService
) :
    ObservableUseCase<Boolean, BluetoothUpdateFirmwareEvent, UseCase.None>() {
    /**
     * Keeps the latest event for new collectors; with DROP_OLDEST, tryEmit never fails, and on a
     * full buffer the oldest event is discarded instead.
     */
    private val _uploadProgressChannel = MutableSharedFlow<BluetoothUpdateFirmwareEvent>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _uploadProgressFlow = _uploadProgressChannel.asSharedFlow()

    /**
     * Registers the listener before returning the flow, so callbacks made after this call are
     * captured, and replay lets a collector that starts later still see the last one.
     */
    override fun buildUseCaseObservable(): Flow<BluetoothUpdateFirmwareEvent> = run {
        bluetoothService.addListener(listener)
        _uploadProgressFlow
    }

    /**
     * Removes the listener so the service stops calling into this instance after disposal.
     */
    override fun dispose() {
        super.dispose()
        bluetoothService.removeListener(listener)
    }

    override suspend fun action(params: UseCase.None?): Result<Boolean> {
        return Result.Success(true)
    }

    /**
     * Overrides only the two alert callbacks, mapping show to true and hide to false, with final
     * false in both.
     */
    private val listener = object : BluetoothServiceListener {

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
