/*
 * Runs the conversion screen. onCreate loads the MegaSuperBundle from the intent into the
 * ConversionViewModel. It then starts the procedure, or first asks for the location permission.
 * From then on, each value of currentUiEvent picks the fragment for that step, and showFragment
 * swaps it into the single container with an immediate commit. disconnectConnectEvent toggles the
 * Bluetooth pairing hint. A failure arrives either as a TransitionCompletedEvent carrying an error
 * or through handleErrorEvent. In both cases TransitionFailedFragment is shown with the text built
 * by describe.
 */
package com.fpt.fptdigitaltools.app.conversion

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.fragment.AskTmdDisassociationFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.CheckingPrerequisitesFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.DisconnectingDongleFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.LocationPermissionFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.ProcedureFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.RetryAuthenticationPinFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.SearchForDongleFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.SendingReportFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationCompletedFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationInProgressFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionCompletedFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionFailedFragment
import com.fpt.fptdigitaltools.app.dongledetail.MegaSuperBundle
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.databinding.ContentConversionBinding
import com.fpt.fptdigitaltools.features.api.domain.failure.ApiFailure
import com.fpt.fptdigitaltools.features.api.domain.failure.FirmwareDownloadFailure
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ProcedureEvents
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ProcedureEvents.*
import dagger.hilt.android.AndroidEntryPoint

/**
 * The conversion of the dongle in the MegaSuperBundle: once the location permission is there, the
 * procedure runs and each of its steps shows its own screen.
 */
@AndroidEntryPoint
class ConversionActivity : BaseActivity<ContentConversionBinding, ConversionViewModel>() {

    /**
     * The fragments that need state reach this same instance through activityViewModels, so the
     * activity and its steps share one procedure.
     */
    override val viewModel: ConversionViewModel by viewModels()

    // region - Lifecycle
    override fun layoutId(): Int {
        return R.layout.content_conversion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // The hint starts hidden and appears only when disconnectConnectEvent emits true.
        binding.conversionBtPairingHintLayout.visibility = View.GONE
        binding.conversionExitButton.setOnClickListener { viewModel.returnToHomeActivity() }

        observe(viewModel.currentUiEvent) { showEvent(it) }
        observe(viewModel.disconnectConnectEvent) { show ->
            binding.conversionBtPairingHintLayout.visibility = if (show) View.VISIBLE else View.GONE
        }

        // A recreated screen keeps its view model, and so the procedure already under way.
        if (savedInstanceState == null) {
            // The extra must be present and must be a MegaSuperBundle. A missing extra fails the
            // cast and makes onCreate throw.
            @Suppress("DEPRECATION")
            viewModel.parseMegaSuperBundle(intent.getSerializableExtra(MegaSuperBundle.KEY) as MegaSuperBundle)
            val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            // Without the permission no step runs. LocationPermissionFragment calls startProcedure
            // itself once the user grants access, and a denial leaves that screen in place.
            if (granted) viewModel.startProcedure() else showFragment(LocationPermissionFragment())
        }
    }
    // endregion

    // region - Internals
    private fun showEvent(event: ProcedureEvents) {
        // A TransitionCompletedEvent with a non-null error leads to the failed screen with
        // describe's text; without an error it leads to the completed screen. Events not listed
        // here, such as FactoryResetPhase and UpdatePhase, which ProcedureFragment handles, return
        // before the container is touched.
        val fragment = when (event) {
            CheckingPrerequisitesEvent -> CheckingPrerequisitesFragment()
            StartScanEvent -> SearchForDongleFragment()
            StartProcedureEvent -> ProcedureFragment()
            SendingFeedbackEvent -> SendingReportFragment()
            is TransitionCompletedEvent ->
                event.error?.let { TransitionFailedFragment.newInstance(describe(it)) } ?: TransitionCompletedFragment()
            AskToDisassociateTmdEvent -> AskTmdDisassociationFragment()
            TmdDisassociationInProgressEvent -> TmdDisassociationInProgressFragment()
            TmdDisassociationCompletedEvent -> TmdDisassociationCompletedFragment()
            AskForPinEvent -> RetryAuthenticationPinFragment()
            DisconnectingDongleEvent -> DisconnectingDongleFragment()
            else -> return
        }
        // A step already on screen stays (e.g. a verify that still finds the disassociation in
        // progress), so its state and polling are not started twice.
        val current = supportFragmentManager.findFragmentById(R.id.conversionMainFragmentContainer)
        // Failure screens are left out of the check, so a second failure still replaces the first
        // and shows its own text.
        if (current != null && current.javaClass == fragment.javaClass && fragment !is TransitionFailedFragment) return
        showFragment(fragment)
    }

    /**
     * Now rather than later, so the new screen observes the log lines that follow its event.
     */
    private fun showFragment(fragment: Fragment) {
        // replace drops whichever step was in the container, so only one step is on screen at a
        // time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.conversionMainFragmentContainer, fragment)
            .commitNow()
    }

    private fun describe(failure: Failure): String {
        // The first matching branch wins, so DownloadError is tested before the broader ApiFailure
        // case.
        val detail = when (failure) {
            is FirmwareDownloadFailure.DownloadError -> ": ${failure.error}"
            is ApiFailure -> ": HTTP ${failure.httpCode} ${failure.errorMessage.orEmpty()}"
            else -> ""
        }
        // For example, an ApiFailure with errorCode "E1", httpCode 500 and a null errorMessage
        // gives "ApiFailure (E1): HTTP 500 " with a trailing space. A DownloadError with no
        // errorCode gives "DownloadError (-): " followed by its error.
        return "${failure.javaClass.simpleName} (${failure.errorCode ?: "-"})$detail"
    }
    // endregion

    // region - Error handling
    override fun handleErrorEvent(failure: Failure?) {
        // The base handling runs first. A null failure gets only that handling and leaves the
        // current step on screen.
        super.handleErrorEvent(failure)
        failure?.let { showFragment(TransitionFailedFragment.newInstance(describe(it))) }
    }
    // endregion
}
