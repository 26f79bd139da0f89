/*
 * Binds the dongle detail layout to DongleDetailViewModel and turns its LiveData into views: the
 * serial, a spinner, the origin environment, three destination buttons and the PIN fragment. Data
 * flows one way. onCreate hands the serial to loadDongle, and the server's DongleInfo decides
 * which buttons show. A tap sets selectedDestination through chooseDestination, and that value
 * adds or removes AskAuthenticationPinFragment. Failures come back through handleErrorEvent.
 */
package com.fpt.fptdigitaltools.app.dongledetail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dongledetail.fragment.AskAuthenticationPinFragment
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.formatLocalizeString
import com.fpt.fptdigitaltools.core.extensions.gone
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.core.extensions.visible
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.InternetConnectionError
import com.fpt.fptdigitaltools.databinding.ContentDongleDetailBinding
import com.fpt.fptdigitaltools.features.api.domain.failure.ApiFailure
import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the dongle whose serial comes in the DONGLE_SERIAL extra: its current environment and a
 * button per destination the server offers.
 */
@AndroidEntryPoint
class DongleDetailActivity : BaseActivity<ContentDongleDetailBinding, DongleDetailViewModel>() {

    companion object {
        /**
         * Intent extra key; onCreate reads the serial as a string under it.
         */
        const val DONGLE_SERIAL = "DONGLE_SERIAL"
    }

    override val viewModel: DongleDetailViewModel by viewModels()

    override fun layoutId(): Int = R.layout.content_dongle_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)

        // Until the server answers, no destination is offered.
        binding.convertLightTelematicsButton.gone()
        binding.convertRasButton.gone()
        binding.convertEngineAppButton.gone()
        // Each button passes its own DongleType. chooseDestination looks it up among the offered
        // destinations, so a type the server does not list leaves the selection null.
        binding.convertLightTelematicsButton.setOnClickListener { viewModel.chooseDestination(DongleType.LightTelematics) }
        binding.convertRasButton.setOnClickListener { viewModel.chooseDestination(DongleType.RAS) }
        binding.convertEngineAppButton.setOnClickListener { viewModel.chooseDestination(DongleType.EngineApp) }

        observe(viewModel.serial) { binding.dongleSerialValueText.text = it }
        observe(viewModel.loading) { loading ->
            if (loading) binding.dongleEnvironmentValueProgress.visible() else binding.dongleEnvironmentValueProgress.gone()
        }
        observe(viewModel.dongleInfo) { showDongleInfo(it) }
        observe(viewModel.selectedDestination) { showPinRequest(it) }

        // Without the extra nothing is loaded. The buttons then stay hidden and the spinner stays
        // off, since loading starts as false.
        intent.getStringExtra(DONGLE_SERIAL)?.let { viewModel.loadDongle(it) }
    }

    private fun showDongleInfo(info: DongleInfo) {
        binding.dongleEnvironmentValueText.text = info.originType.formattedName
        // Buttons follow the codes in destinationsData. For example, destinations [RAS, EngineApp]
        // show those two buttons and hide LightTelematics. A repeated code changes nothing.
        val offered = info.destinationsData.map { it.code }
        binding.convertLightTelematicsButton.visibleIf(DongleType.LightTelematics in offered)
        binding.convertRasButton.visibleIf(DongleType.RAS in offered)
        binding.convertEngineAppButton.visibleIf(DongleType.EngineApp in offered)
    }

    private fun View.visibleIf(condition: Boolean) = if (condition) visible() else gone()

    /**
     * The PIN is asked in a fragment over the screen while a destination is selected.
     */
    private fun showPinRequest(destination: DestinationData?) {
        // Only the PIN fragment is put in this container. Checking what is shown keeps a repeated
        // non-null value from stacking a second fragment, and a repeated null from removing
        // anything.
        val shown = supportFragmentManager.findFragmentById(R.id.dongleDetailFragmentContainer)
        if (destination != null && shown == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dongleDetailFragmentContainer, AskAuthenticationPinFragment())
                .commit()
        } else if (destination == null && shown != null) {
            supportFragmentManager.beginTransaction().remove(shown).commit()
        }
    }

    /**
     * Every failure ends the screen once its dialog is confirmed.
     */
    override fun handleErrorEvent(failure: Failure?) {
        super.handleErrorEvent(failure)
        // A null failure gets only the base handling, with no dialog.
        failure ?: return

        // The API case fills three placeholders. For example, httpCode 404 with no apiErrorCode
        // and no errorMessage gives 404, - and -. Other failures show their errorCode, or their
        // class name when it is null.
        val message = when (failure) {
            is ApiFailure -> getString(R.string.dongle_detail_error_api).formatLocalizeString(
                failure.httpCode.toString(),
                failure.apiErrorCode ?: "-",
                failure.errorMessage ?: "-"
            )
            is InternetConnectionError -> getString(R.string.error_internet_connection_message)
            else -> getString(R.string.dongle_detail_error_generic).formatLocalizeString(
                failure.errorCode ?: failure.javaClass.simpleName
            )
        }
        showErrorDialog(getString(R.string.error_dialog_title), message, getString(R.string.ok)) {
            finish()
        }
    }
}
