/*
 * Models firmware-update events: upload progress values and show or hide signals for the
 * disconnect and reconnect alert.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

sealed class BluetoothUpdateFirmwareEvent {
    class ProgressEvent(val progress: Int): BluetoothUpdateFirmwareEvent()
    class DisconnectConnectEvent(val show: Boolean, val final: Boolean): BluetoothUpdateFirmwareEvent()
}
