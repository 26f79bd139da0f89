package com.fpt.fptdigitaltools.features.bluetooth.domain.service

/**
 * Events of a [BluetoothService]; they may arrive on a background thread. Every callback has an
 * empty default, so a listener overrides only what it needs.
 */
interface BluetoothServiceListener {
    /**
     * Upload of the firmware update to the dongle, 0..100.
     */
    fun onUploadProgressChanged(progress: Int) {}

    /**
     * The user must disconnect and connect the dongle again.
     */
    fun onShowDisconnectConnectEvent() {}

    fun onHideDisconnectConnectEvent() {}
}
