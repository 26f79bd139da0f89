package com.fpt.fptdigitaltools.app.dongledetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.usecase.GetDongleInfoUseCase
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.domain.usecase.GetDongleBySerialNumberUseCase
import com.fpt.fptdigitaltools.features.pin.domain.usecase.SaveAuthenticationPinUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog
import javax.inject.Inject

/**
 * Dongle detail: the server's information about the scanned dongle and its local record; choosing
 * a destination asks the Bluetooth PIN, which is saved before the conversion screen opens.
 */
class DongleDetailViewModel @Inject constructor(
    private val getDongleInfoUseCase: GetDongleInfoUseCase,
    private val getDongleBySerialNumberUseCase: GetDongleBySerialNumberUseCase,
    private val saveAuthenticationPinUseCase: SaveAuthenticationPinUseCase
) : BaseViewModel() {

    companion object {
        private const val TAG = "DongleDetailViewModel"
    }

    private val _serial = MutableLiveData<String>()
    val serial: LiveData<String> = _serial

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _dongleInfo = MutableLiveData<DongleInfo>()
    val dongleInfo: LiveData<DongleInfo> = _dongleInfo

    private val _dongleDevice = MutableLiveData<DongleDevice>()
    val dongleDevice: LiveData<DongleDevice> = _dongleDevice

    /**
     * The destination whose PIN is being asked; null when the PIN is not asked.
     */
    private val _selectedDestination = MutableLiveData<DestinationData?>(null)
    val selectedDestination: LiveData<DestinationData?> = _selectedDestination

    /**
     * Loads the dongle once per screen: a second call (e.g. after a rotation) does nothing.
     */
    fun loadDongle(serial: String) {
        if (_serial.value != null) return
        _serial.value = serial
        _loading.value = true

        getDongleInfoUseCase(serial) {
            _loading.value = false
            when (it) {
                is Result.Success -> _dongleInfo.value = it.result
                is Result.Error -> {
                    AppLog.e(TAG, "Cannot get the dongle info: ${it.error}")
                    throwFailure(it.error)
                }
            }
        }
        getDongleBySerialNumberUseCase(serial) {
            when (it) {
                is Result.Success -> _dongleDevice.value = it.result
                is Result.Error -> throwFailure(it.error)
            }
        }
    }

    /**
     * Asks the PIN for a destination the server offers.
     */
    fun chooseDestination(type: DongleType) {
        _selectedDestination.value = _dongleInfo.value?.destinationsData?.firstOrNull { it.code == type }
    }

    fun cancelPinRequest() {
        _selectedDestination.value = null
    }

    /**
     * Saves the PIN in the dongle's local record, then opens the conversion of the chosen
     * destination.
     */
    fun savePin(pin: String) {
        val serial = _serial.value ?: return
        val info = _dongleInfo.value ?: return
        val destination = _selectedDestination.value ?: return
        val device = (_dongleDevice.value ?: DongleDevice(null, serial, null)).copy(authenticationPin = pin)

        saveAuthenticationPinUseCase(device) {
            when (it) {
                is Result.Success -> {
                    _dongleDevice.value = device
                    _selectedDestination.value = null
                    val bundle = Bundle()
                    bundle.putSerializable(
                        MegaSuperBundle.KEY,
                        MegaSuperBundle(serial, pin, info.originType, destination)
                    )
                    navigateTo(NavigationTarget.ConversionActivity, bundle = bundle)
                }
                is Result.Error -> throwFailure(it.error)
            }
        }
    }
}
