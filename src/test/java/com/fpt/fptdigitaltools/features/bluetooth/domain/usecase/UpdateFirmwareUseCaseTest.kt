/*
 * Runs one firmware upload from start to finish. A DongleBluetoothStandIn is built from the data
 * file DongleApiServer names and connected to a device. An observer use case and an update use
 * case are then started over that one service in an Unconfined scope. The update's completion
 * callback completes a deferred, which the test awaits with a timeout. The test then checks the
 * progress values and the show/hide prompts that each Recorder collected, and disposes both use
 * cases.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.core.model.BaseObserver
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareInfo
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareVersion
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.BluetoothUpdateFirmwareEvent.DisconnectConnectEvent
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.BluetoothUpdateFirmwareEvent.ProgressEvent
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import dongle.DongleBluetoothStandIn
import dongleapi.DongleApiServer
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * UpdateFirmwareUseCase and ObserveDisconnectConnectEventsUseCase (no screen calls them) over one
 * BluetoothService, the dongle's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareUseCaseTest {

    /**
     * Holds the firmware files that firmware() writes; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun uploadProgressAndPromptReachBothUseCases() {
        val service = DongleBluetoothStandIn(File(DongleApiServer.DEFAULT_DATA_FILE))
        // connectToDongleDevice suspends, so runBlocking waits for the connection before either
        // use case is started.
        runBlocking { service.connectToDongleDevice(DongleDevice(null, "FPT00000001", "123456")) }
        // The expected progress follows from these sizes: 3000 of 4000 bytes is 75%, reached in
        // four steps of 18.75 (shown truncated as 18, 37, 56, 75). The 1000-byte image covers the
        // last 25% in steps of 6.25 (81, 87, 93, 100).
        val bundle = FirmwareBundle(firmware("main_app", 3000), firmware("service_app", 1000))
        // Unconfined: each event reaches its observer as it is sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // prompts collects what the observer use case sees; updates collects what the update use
        // case emits.
        val prompts = Recorder()
        val updates = Recorder()
        val observeUseCase = ObserveDisconnectConnectEventsUseCase(service)
        val updateUseCase = UpdateFirmwareUseCase(service)
        // Started before the upload and on the same service, so the prompts the upload sends can
        // reach it.
        observeUseCase(Dispatchers.IO, scope, prompts.observer, UseCase.None())
        val result = CompletableDeferred<Result<Boolean>>()
        updateUseCase(Dispatchers.IO, scope, updates.observer, bundle) { result.complete(it) }

        // The timeout turns a hung upload into a failure instead of a test that never ends.
        assertEquals(Result.Success(true), runBlocking { withTimeout(5_000) { result.await() } })
        val progress = updates.events.filterIsInstance<ProgressEvent>().map { it.progress }
        assertEquals(listOf(0, 18, 37, 56, 75, 81, 87, 93, 100), progress)
        assertEquals(listOf(true, false), updates.events.filterIsInstance<DisconnectConnectEvent>().map { it.show })
        // The cast assumes every event this use case delivers is a DisconnectConnectEvent; any
        // other type fails the test with ClassCastException.
        assertEquals(listOf(true, false), prompts.events.map { (it as DisconnectConnectEvent).show })
        updateUseCase.dispose()
        observeUseCase.dispose()
    }

    private fun firmware(app: String, size: Int): FirmwareInfo {
        // TemporaryFolder.newFile throws if the file already exists, so each app name can be used
        // only once per test.
        val file = folder.newFile("ras_$app.bin").apply { writeBytes(ByteArray(size)) }
        return FirmwareInfo("ras", "bin", 0, app, FirmwareVersion(0, 0, 0, 0), file.path)
    }

    private class Recorder {
        /**
         * onNext can run off the test thread, so the list is synchronized while the test reads it.
         */
        val events: MutableList<BluetoothUpdateFirmwareEvent> = Collections.synchronizedList(mutableListOf())
        val observer = object : BaseObserver<BluetoothUpdateFirmwareEvent>() {
            override fun onNext(item: BluetoothUpdateFirmwareEvent) {
                events += item
            }
        }
    }
}
