package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.app.conversion.model.LogMessage
import com.fpt.fptdigitaltools.core.model.ObservableUseCase
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareData
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderListener
import com.fpt.fptdigitaltools.features.api.domain.repository.FirmwareDownloaderRepository
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothServiceListener
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * UseCase to execute the complete conversion procedure of a [DongleDevice].
 * It fetches all the required parts to flash all of them through the Bluetooth connection.
 *
 * @property bluetoothService the [BluetoothService] to interact with the device.
 * @property dongleApiRepository the implementation of [DongleApiRepository] to interact with the remote services
 * @property firmwareDownloaderRepository the [FirmwareDownloaderRepository] used to download a specific firmware version.
 */
class ConversionProcedureUseCase @Inject constructor(
    private val bluetoothService: BluetoothService,
    private val dongleApiRepository: DongleApiRepository,
    private val firmwareDownloaderRepository: FirmwareDownloaderRepository,
) : ObservableUseCase<Boolean, ProcedureEvents, ConversionProcedureUseCase.Arguments>() {

    /**
     * With DROP_OLDEST, tryEmit never suspends and always succeeds. When subscribers fall more
     * than 10 events behind, the oldest buffered events are discarded. replay = 1 means a
     * subscriber that joins late receives only the most recent event, such as the last progress
     * line.
     */
    private val _procedureEventsChannel = MutableSharedFlow<ProcedureEvents>(
        replay = 1,
        extraBufferCapacity = 10,
        BufferOverflow.DROP_OLDEST
    )
    private val _procedureEventsFlow: SharedFlow<ProcedureEvents> = _procedureEventsChannel.asSharedFlow()

    /**
     * The [BluetoothServiceListener] used to receive events from the [BluetoothService].
     */
    private val bleListener = object : BluetoothServiceListener {

        /**
         * Callback to inform of current upload of the firmware update files.
         * @param progress current progress
         */
        override fun onUploadProgressChanged(progress: Int) {
            offerLogMessage(LogMessage("Uploading firmware update to dongle: $progress %", 1, progress))
        }

        /**
         * Callback to inform the UI that the device should be disconnected.
         */
        override fun onShowDisconnectConnectEvent() {
            _procedureEventsChannel.tryEmit(ProcedureEvents.ShowDisconnectConnectAlertEvent)
        }

        /**
         * Callback to inform the UI that the disconnect/connect alert should be hidden.
         */
        override fun onHideDisconnectConnectEvent() {
            _procedureEventsChannel.tryEmit(ProcedureEvents.HideDisconnectConnectAlertEvent)
        }

    }

    /**
     * The [FirmwareDownloaderListener] used to received events from the [FirmwareDownloaderRepository].
     */
    private val downloaderListener = object : FirmwareDownloaderListener {

        /**
         * Callback to inform of current download of the firmware update files.
         * @param progress current progress
         */
        override fun onDownloadProgressChanged(progress: Int) {
            offerLogMessage(LogMessage("Downloading firmware update: $progress %", 1, progress))
        }
    }


    /**
     * Concrete implementation of the UseCase.
     * Performs the complete conversion procedure of the [DongleDevice] provided as param.
     */
    override suspend fun action(params: Arguments?): Result<Boolean> {
        // A missing argument set is reported as Success(false), not as an error, and no event is
        // emitted.
        if (params == null)
            return Result.Success(false)

        // Ask for server blessing to conversion
        _procedureEventsChannel.tryEmit(ProcedureEvents.CheckingPrerequisitesEvent)
        // The same input is reused for the feedback call at the end, so the server receives the
        // same name and destination code in both calls.
        val data = TransitionInputData(params.dongleDevice.name, params.destinationCode)
        when (val result = checkServerBlessing(data)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> {
                when(result.result) {
                    // Only PENDING continues the procedure. Every other outcome emits its own
                    // event and stops with Success(false).
                    BlessingOutput.PENDING -> {
                        // User blessing is pending. Connect to the dongle
                        _procedureEventsChannel.tryEmit(ProcedureEvents.StartScanEvent)
                        // This connection must succeed before startProcedure, because the factory
                        // reset acts on the already connected device.
                        when (val connectResult = connectToDongle(params.dongleDevice)) {
                            is Result.Error -> return Result.Error(connectResult.error)
                            else -> { }
                        }
                    }
                    BlessingOutput.RESET_REQUIRED -> {
                        // User needs to execute the disassociation procedure instead
                        _procedureEventsChannel.tryEmit(ProcedureEvents.AskToDisassociateTmdEvent)
                        return Result.Success(false)
                    }
                    BlessingOutput.RESET_IN_PROGRESS -> {
                        // User disassociation procedure is in progress
                        _procedureEventsChannel.tryEmit(ProcedureEvents.TmdDisassociationInProgressEvent)
                        return Result.Success(false)
                    }
                }
            }
        }

        // Execute conversion procedure
        _procedureEventsChannel.tryEmit(ProcedureEvents.StartProcedureEvent)

        // Any failure here returns early, so feedback is sent to the server only after the
        // firmware update and the reconnection have both succeeded.
        when (val startResult = startProcedure(params.dongleDevice, params.firmwareData)) {
            is Result.Error -> return Result.Error(startResult.error)
            else ->  { }
        }



        // Send feedback to the server
        _procedureEventsChannel.tryEmit(ProcedureEvents.SendingFeedbackEvent)
        // The feedback result becomes the result of the whole use case. A feedback failure is
        // reported as Error even though the device was already converted.
        return sendFeedback(data)

    }

    /**
     * Implementation to ask for server blessing to run to the conversion.
     */
    private suspend fun checkServerBlessing(transitionInputData: TransitionInputData) : Result<BlessingOutput> {
        // A token is requested before each server call, and a failure to get one maps to
        // CannotGetToken.
        if (!dongleApiRepository.obtainAuthenticationToken())
            return Result.Error(AuthenticationFailure.CannotGetToken())

        return dongleApiRepository.askForServerBlessing(transitionInputData)
    }

    /**
     * Implementation to send feedback to the server with the result of the conversion.
     */
    private suspend fun sendFeedback(transitionInputData: TransitionInputData) : Result<Boolean> {
        // The token is fetched again here instead of reusing the one from the blessing check.
        if(!dongleApiRepository.obtainAuthenticationToken())
            return Result.Error(AuthenticationFailure.CannotGetToken())

        return dongleApiRepository.sendFeedback(transitionInputData)
    }


    /**
     * Implementation to scan and connect to the device.
     */
    private suspend fun connectToDongle(dongleDevice: DongleDevice) : Result<Boolean> {
        return bluetoothService.connectToDongleDevice(dongleDevice)
    }

    /**
     * Implementation to execute the complete conversion procedure of a [DongleDevice].
     */
    private suspend fun startProcedure(dongleDevice: DongleDevice, data: List<FirmwareData>) : Result<Boolean> {

        // Factory reset
        _procedureEventsChannel.tryEmit(ProcedureEvents.FactoryResetPhase)
        offerLogMessage(LogMessage("", 0))
        offerLogMessage(LogMessage("Factory reset dongle ${dongleDevice.name}", 0))

        when (val factoryResetResult = bluetoothService.factoryResetConnectedDevice()) {
            is Result.Error -> return Result.Error(factoryResetResult.error)
            is Result.Success -> { }
        }

        // The device is connected again after the factory reset and before any download. A failure
        // here returns without writing an error log line.
        when (val connectResult = connectToDongle(dongleDevice)) {
            is Result.Error -> return Result.Error(connectResult.error)
            is Result.Success -> { }
        }
        offerLogMessage(LogMessage("Factory reset completed!", 0))

        // Firmware update (FW)
        _procedureEventsChannel.tryEmit(ProcedureEvents.UpdatePhase)

        offerLogMessage(LogMessage("Firmware update required!", 0))

        // Download
        offerLogMessage(LogMessage("Downloading firmware update", 0))

        // A download failure is logged at level 2 and stops the procedure before anything is sent
        // to the dongle.
        when (val downloadedData = firmwareDownloaderRepository.downloadFirmware(data)) {
            is Result.Error -> {
                offerLogMessage(LogMessage("Error downloading fw: ${downloadedData.error}", 2))
                return Result.Error(downloadedData.error)
            }
            is Result.Success -> {
                offerLogMessage(LogMessage("Firmware download completed!", 0))

                // Upload Firmware
                offerLogMessage(LogMessage("Uploading firmware update to dongle", 0))

                when (val firmwareUploadResult = bluetoothService.updateFirmware(downloadedData.result)) {
                    is Result.Error -> {
                        offerLogMessage(LogMessage("Error uploading fw: ${firmwareUploadResult.error}", 2))
                        return Result.Error(firmwareUploadResult.error)
                    }
                    is Result.Success -> {

                        // Reconnect
                        offerLogMessage(LogMessage("Applying update...", 0))
                        // A reconnection is required after the upload. If it fails, the result is
                        // Error even though the firmware was already written.
                        when (val connectResult = connectToDongle(dongleDevice)) {
                            is Result.Error -> {
                                offerLogMessage(LogMessage("Error connecting to dongle: ${connectResult.error}", 2))
                                return Result.Error(connectResult.error)
                            }
                            is Result.Success -> { }
                        }

                        offerLogMessage(LogMessage("Firmware update completed!", 0))

                        return Result.Success(true)

                    }
                }
            }
        }
    }

    private fun offerLogMessage(logMessage: LogMessage) {
        _procedureEventsChannel.tryEmit(ProcedureEvents.PrintLogMessage(logMessage))
    }

    /**
     * Implementation to add the listeners for the [BluetoothService] and [FirmwareDownloaderRepository] before executing the use cases.
     */
    override fun buildUseCaseObservable(): Flow<ProcedureEvents> {
        // Listeners stay attached until dispose, so progress callbacks reach the shared flow only
        // between these two calls. They must be attached before action runs, or download and
        // upload progress is not reported.
        bluetoothService.addListener(bleListener)
        firmwareDownloaderRepository.addListener(downloaderListener)
        return _procedureEventsFlow
    }

    /**
     * Implementation to remove the listeners for the [BluetoothService] and [FirmwareDownloaderRepository].
     */
    override fun dispose() {
        super.dispose()
        // The listeners are removed after super.dispose, which means no later callbacks emit into
        // the flow.
        bluetoothService.removeListener(bleListener)
        firmwareDownloaderRepository.removeListener(downloaderListener)
    }

    /**
     * Class to define the input arguments of the use case
     */
    data class Arguments(
        val dongleDevice: DongleDevice,
        val destinationCode: DongleType,
        val firmwareData: List<FirmwareData>,
    )

}
