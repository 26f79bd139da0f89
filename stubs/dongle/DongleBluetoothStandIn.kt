/*
 * STAND-IN: the telematics dongle over Bluetooth (the carelib-driven device), which a JVM host does
 * not have. A plain BluetoothService that keeps a connection state and checks the PIN against the
 * dongles' data file of the dongle API stand-in; it sends nothing anywhere.
 */
package dongle

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareBundle
import com.fpt.fptdigitaltools.features.bluetooth.domain.failure.BluetoothFailure
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothServiceListener
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay

/**
 * - connectToDongleDevice: the dongle named by the device's name (its serial) must be in the data
 *   file (else ConnectionFailed) and the device's PIN must be its PIN (else AuthenticationFailed).
 * - factoryResetConnectedDevice and updateFirmware need a connection (else NotConnected); both end
 *   with the dongle restarting, so it must be connected again afterwards.
 * - updateFirmware sends the bundle's two files in [UPLOAD_STEPS] steps each, reporting 0..100 by
 *   bytes sent, then asks the user to disconnect and connect the dongle (show, then hide the prompt).
 *   A missing file fails with FirmwareUploadFailed.
 * Listener callbacks come on the calling thread.
 */
class DongleBluetoothStandIn(private val dataFile: File) : BluetoothService {

    private val listeners = CopyOnWriteArrayList<BluetoothServiceListener>()

    @Volatile
    private var connected: DongleDevice? = null

    @Volatile
    override var selectedDongleDevice: DongleDevice? = null
        private set

    override suspend fun connectToDongleDevice(dongleDevice: DongleDevice): Result<Boolean> {
        selectedDongleDevice = dongleDevice
        delay(STEP_MS)
        val pin = readPins()[dongleDevice.name] ?: return Result.Error(BluetoothFailure.ConnectionFailed())
        if (pin != dongleDevice.authenticationPin) return Result.Error(BluetoothFailure.AuthenticationFailed())
        connected = dongleDevice
        return Result.Success(true)
    }

    override suspend fun disconnectFromDongle(): Result<Boolean> {
        connected = null
        return Result.Success(true)
    }

    override suspend fun authenticateDongle(): Result<Boolean> {
        return if (connected != null) Result.Success(true) else Result.Error(BluetoothFailure.NotConnected())
    }

    override suspend fun factoryResetConnectedDevice(): Result<Boolean> {
        if (connected == null) return Result.Error(BluetoothFailure.NotConnected())
        delay(STEP_MS)
        connected = null
        return Result.Success(true)
    }

    override suspend fun updateFirmware(fwBundle: FirmwareBundle): Result<Boolean> {
        if (connected == null) return Result.Error(BluetoothFailure.NotConnected())
        val files = listOf(File(fwBundle.mainAppFw.path), File(fwBundle.serviceAppFw.path))
        if (files.any { !it.isFile }) return Result.Error(BluetoothFailure.FirmwareUploadFailed())
        val total = files.sumOf { it.length() }.coerceAtLeast(1)
        var sent = 0L
        listeners.forEach { it.onUploadProgressChanged(0) }
        for (file in files) {
            val chunk = (file.length() + UPLOAD_STEPS - 1) / UPLOAD_STEPS
            var left = file.length()
            while (left > 0) {
                delay(STEP_MS)
                val bytes = minOf(chunk, left)
                left -= bytes
                sent += bytes
                val progress = (sent * 100 / total).toInt()
                listeners.forEach { it.onUploadProgressChanged(progress) }
            }
        }
        listeners.forEach { it.onShowDisconnectConnectEvent() }
        delay(STEP_MS)
        connected = null
        listeners.forEach { it.onHideDisconnectConnectEvent() }
        return Result.Success(true)
    }

    override fun addListener(listener: BluetoothServiceListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: BluetoothServiceListener) {
        listeners.remove(listener)
    }

    /**
     * serial → PIN from the tab-separated data file, whose header names the "serial" and "pin"
     * columns. Read on each connect, so the file may change between connections.
     */
    private fun readPins(): Map<String, String> {
        val lines = dataFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        val header = lines.first().split('\t')
        val serial = header.indexOf("serial")
        val pin = header.indexOf("pin")
        return lines.drop(1).map { it.split('\t') }.associate { it[serial] to it[pin] }
    }

    companion object {
        /** System property naming the data file; by default the API stand-in's own. */
        const val DATA_FILE_PROPERTY = "dongle.data.file"
        const val DEFAULT_DATA_FILE = "stubs/dongleapi/dongles.tsv"
        const val UPLOAD_STEPS = 4
        private const val STEP_MS = 200L

        fun fromSystemProperty(): DongleBluetoothStandIn =
            DongleBluetoothStandIn(File(System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE)))
    }
}
