package com.fpt.fptdigitaltools.features.bluetooth.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

/**
 * Failures of the dongle over Bluetooth; each subtype fixes its own code.
 */
sealed class BluetoothFailure(errorCode: String) : Failure.FeatureFailure(errorCode = errorCode) {
    /**
     * The dongle refused the PIN.
     */
    class AuthenticationFailed : BluetoothFailure("BT01")
    class ConnectionFailed : BluetoothFailure("BT02")
    class NotConnected : BluetoothFailure("BT03")
    class FirmwareUploadFailed : BluetoothFailure("BT04")
}
