/*
 * Runs a dongle conversion for one device and turns its progress into LiveData streams for the
 * screen. parseMegaSuperBundle must run first, because the other entry points read the dongle it
 * stores and the lateinit destination data. startProcedure launches the procedure on the IO
 * dispatcher and sends each event to a UI-event, phase, log or alert stream. An authentication
 * failure asks for a PIN, and savePin stores it and starts the procedure again. Separate server
 * calls check the disassociation and transition status, and disconnecting happens either on
 * request or when the activity pauses after a completed transition.
 */
package com.fpt.fptdigitaltools.app.conversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fpt.fptdigitaltools.app.conversion.model.LogMessage
import com.fpt.fptdigitaltools.app.dongledetail.MegaSuperBundle
import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.model.BaseObserver
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.LiveEvent
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.api.domain.usecase.AskForServerBlessingUseCase
import com.fpt.fptdigitaltools.features.api.domain.usecase.StartObservingTransitionStatusUseCase
import com.fpt.fptdigitaltools.features.bluetooth.domain.failure.BluetoothFailure
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ConversionProcedureUseCase
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.DisconnectFromDongleUseCase
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ProcedureEvents
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ProcedureEvents.*
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.domain.usecase.SaveAuthenticationPinUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ConversionViewModel @Inject constructor(
    private val conversionProcedureUseCase: ConversionProcedureUseCase,
    private val saveAuthenticationPinUseCase: SaveAuthenticationPinUseCase,
    private val disconnectFromDongleUseCase: DisconnectFromDongleUseCase,
    private val askForServerBlessingUseCase: AskForServerBlessingUseCase,
    private val startObservingTransitionStatusUseCase: StartObservingTransitionStatusUseCase
) : BaseViewModel() {

    private var _currentType: DongleType? = null

    /**
     * Set only by parseMegaSuperBundle; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _destinationData: DestinationData

    /**
     * Becomes true the first time startProcedure runs, including each restart after savePin, and
     * nothing here sets it back to false.
     */
    var checkedPrerequisite: Boolean = false

    /**
     * Holds the one DongleDevice built from the bundle; savePin changes its PIN in place, so later
     * calls send the updated PIN.
     */
    private var _currentDongle = MutableLiveData<DongleDevice>()

    /**
     * Because MutableLiveData keeps its last value, this stream also works as state:
     * onActivityPaused checks it to decide whether to disconnect.
     */
    private val _currentUiEvent = MutableLiveData<ProcedureEvents>()

    private val _procedurePhases = MutableLiveData<ProcedureEvents>()

    private val _logMessageEvent = LiveEvent<LogMessage>()

    private val _disconnectConnectEvent = LiveEvent<Boolean>()

    private val _resetRequiredEvent = LiveEvent<Boolean>()

    val currentDongle: LiveData<DongleDevice>
        get() = _currentDongle

    val currentUiEvent: LiveData<ProcedureEvents>
        get() = _currentUiEvent

    val procedurePhases: LiveData<ProcedureEvents>
        get() = _procedurePhases

    val logMessageEvent: LiveData<LogMessage>
        get() = _logMessageEvent

    val disconnectConnectEvent: LiveData<Boolean>
        get() = _disconnectConnectEvent

    val resetRequiredEvent: LiveData<Boolean>
        get() = _resetRequiredEvent

    // Routes procedure events to the UI, phase, log and alert streams
    private val procedureObserver = object : BaseObserver<ProcedureEvents>() {
        // LiveData.setValue must be called on the main thread, so these emissions have to arrive
        // there even though the procedure runs on Dispatchers.IO.
        override fun onNext(item: ProcedureEvents) {
            AppLog.d(TAG, "New item -> $item")
            when (item) {
                AskToDisassociateTmdEvent -> _currentUiEvent.value = item
                TmdDisassociationInProgressEvent -> _currentUiEvent.value = item
                StartScanEvent -> _currentUiEvent.value = item
                StartProcedureEvent -> _currentUiEvent.value = item
                SendingFeedbackEvent -> _currentUiEvent.value = item
                AskForPinEvent -> _currentUiEvent.value = item
                CheckingPrerequisitesEvent -> _currentUiEvent.value = item
                DisconnectingDongleEvent -> _currentUiEvent.value = item
                // Phases go to their own stream, so a factory reset or update phase does not
                // replace the screen event shown in currentUiEvent.
                FactoryResetPhase -> _procedurePhases.value = item
                UpdatePhase -> _procedurePhases.value = item
                is TransitionCompletedEvent -> _currentUiEvent.value = item
                is ProcedureEvents.PrintLogMessage -> _logMessageEvent.value = item.logMessage
                // A single Boolean stream covers the alert: true shows it and false hides it.
                ShowDisconnectConnectAlertEvent -> _disconnectConnectEvent.value = true
                HideDisconnectConnectAlertEvent -> _disconnectConnectEvent.value = false
                else -> Unit
            }
        }

        // Only logs the error; no stream changes, so the screen keeps its last event.
        override fun onError(error: Failure) {
            AppLog.e(TAG, "Error on procedure observer $error")
        }
    }

    /**
     * Builds the dongle from the bundle's serial and PIN, with null as the first argument, and
     * keeps the destination data for all later calls.
     */
    fun parseMegaSuperBundle(msb: MegaSuperBundle) {
        _currentDongle.value = DongleDevice(
            null,
            msb.serial,
            msb.pin
        )
        _currentType = msb.sourceType
        _destinationData = msb.destinationData
        AppLog.d(TAG, "${msb.serial}, ${msb.sourceType}")
    }

    /**
     * The arguments read _currentDongle.value with !!, so calling this before parseMegaSuperBundle
     * throws instead of starting.
     */
    fun startProcedure() {
        checkedPrerequisite = true
        conversionProcedureUseCase.invoke(
            Dispatchers.IO,
            viewModelScope,
            procedureObserver,
            ConversionProcedureUseCase.Arguments(
                _currentDongle.value!!,
                _destinationData.code,
                _destinationData.firmwareData
            )
        ) {
            // Success(true) marks the transition completed, which onActivityPaused later uses to
            // decide whether to disconnect. Success(false) stops at the disassociation the
            // procedure's own event asked for, so that screen stays.
            when (it) {
                is Result.Success -> {
                    if (it.result) _currentUiEvent.value = TransitionCompletedEvent()
                }
                is Result.Error -> {
                    // Only an authentication failure stays on this screen, as a request for a PIN,
                    // whose answer comes back through savePin; every other failure goes to
                    // throwFailure.
                    when (it.error) {
                        is BluetoothFailure.AuthenticationFailed -> {
                            _currentUiEvent.value = AskForPinEvent
                        }
                        else -> throwFailure(it.error)
                    }
                }
            }
        }
    }

    fun savePin(pin: String) {
        // The PIN is set on the dongle before it is saved, so the restarted procedure already uses
        // it. If that PIN fails again, the flow returns to AskForPinEvent.
        _currentDongle.value!!.authenticationPin = pin
        saveAuthenticationPinUseCase.invoke(
            _currentDongle.value!!
        ) {
            when (it) {
                is Result.Success -> {
                    startProcedure()
                }
                is Result.Error -> {
                    AppLog.e(TAG, "Error updating PIN")
                    throwFailure(it.error)
                }
            }
        }
    }

    /**
     * DisconnectingDongleEvent is sent before the disconnect starts. The app goes to the dashboard
     * and clears the task only on success, and an error leaves the user on this screen.
     */
    fun returnToHomeActivity() {
        _currentUiEvent.value = DisconnectingDongleEvent
        disconnectFromDongleUseCase.invoke(UseCase.None()) {
            when (it) {
                is Result.Success -> {
                    navigateTo(NavigationTarget.DashboardActivity, true, clearTask = true)
                }
                is Result.Error -> {
                    AppLog.e(TAG, "Error disconnecting dongle ${it.error}")
                    throwFailure(it.error)
                }
            }
        }
    }

    /**
     * Asks the server whether the dongle, identified by its name and the destination code, may
     * move on.
     */
    fun verifyTmdDisassociationStatus() {
        askForServerBlessingUseCase.invoke(
            TransitionInputData(
                _currentDongle.value!!.name,
                _destinationData.code
            )
        ) {
            when (it) {
                is Result.Success -> {
                    when (it.result) {
                        // PENDING counts as disassociation completed, RESET_IN_PROGRESS keeps the
                        // in-progress screen, RESET_REQUIRED fires a separate one-shot event, and
                        // any other output changes nothing.
                        BlessingOutput.PENDING -> {
                            _currentUiEvent.value = TmdDisassociationCompletedEvent
                        }
                        BlessingOutput.RESET_IN_PROGRESS -> {
                            _currentUiEvent.value = TmdDisassociationInProgressEvent
                        }
                        BlessingOutput.RESET_REQUIRED -> {
                            _resetRequiredEvent.value = true
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                is Result.Error -> {
                    AppLog.e(TAG, "Error asking for blessing ${it.error})")
                    throwFailure(it.error)
                }
            }
        }
    }

    /**
     * Unlike verifyTmdDisassociationStatus, any Success here marks the disassociation completed,
     * whatever its payload holds.
     */
    fun observeTransitionStatus() {
        startObservingTransitionStatusUseCase.invoke(
            TransitionInputData(
                _currentDongle.value!!.name,
                _destinationData.code
            )
        ) {
            when (it) {
                is Result.Success -> {
                    _currentUiEvent.value = TmdDisassociationCompletedEvent
                }
                is Result.Error -> {
                    throwFailure(it.error)
                }
            }
        }
    }

    /**
     * The disconnect runs only when the last UI event is TransitionCompletedEvent, and its result
     * is ignored. That value stays set, so each later pause calls disconnect again.
     */
    override fun onActivityPaused() {
        super.onActivityPaused()
        if (_currentUiEvent.value is TransitionCompletedEvent) {
            disconnectFromDongleUseCase.invoke(UseCase.None()) {
                // Do nothing
            }
        }
    }

    companion object {
        /**
         * The simple class name, "ConversionViewModel", tags every log line from this class.
         */
        private val TAG = ConversionViewModel::class.java.simpleName
    }
}
