/*
 * Events that ScanViewModel emits through a LiveEvent to its observer.
 */
package com.fpt.fptdigitaltools.app.scan

enum class ScanActivityEvent {
    ManualSerialRequested
}
