/*
 * Lists the six connection states a dongle link can be in, from Idle to Disconnected.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.model

enum class BluetoothConnectionStatus {
    Idle,
    Searching,
    Connecting,
    Connected,
    Disconnecting,
    Disconnected
}
