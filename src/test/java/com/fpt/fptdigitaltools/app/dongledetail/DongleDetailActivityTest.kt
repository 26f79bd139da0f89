/*
 * Tests the dongle detail screen against a local DongleApiServer that serves the records in
 * stubs/dongleapi/dongles.tsv. Each test starts its own server, points the app at it through the
 * dongle.api.url system property, and stores a signed-in account before the activity is built with
 * a DONGLE_SERIAL extra. Screen content loads asynchronously, so every check first waits for a
 * visible effect: filled text, a dialog, or a started intent. The last test also seeds and reads
 * back the local PIN repository to show that a confirmed PIN is saved.
 */
package com.fpt.fptdigitaltools.app.dongledetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.ConversionActivity
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.common.domain.model.DongleDevice
import com.fpt.fptdigitaltools.features.pin.data.repository.DongleDeviceRepositoryImpl
import com.fpt.fptdigitaltools.waitUntil
import com.google.android.material.textfield.TextInputEditText
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import dongleapi.DongleApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The dongle detail screen from its start, against the dongle API stand-in of stubs/dongleapi.
 */
@RunWith(RobolectricTestRunner::class)
class DongleDetailActivityTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: DongleApiServer

    @Before
    fun setUp() {
        // The app is already created, but DongleApi is built only when the screen first needs it.
        server = DongleApiServer.start(0, "stubs/dongleapi/dongles.tsv")
        // The URL is built from the port the server reports, so the app reaches this test's
        // server.
        System.setProperty("dongle.api.url", "http://127.0.0.1:${server.port}/")
        SingleAccountPublicClientApplication.storeSignedInAccount(RuntimeEnvironment.getApplication(), "tester@fpt.example")
    }

    @After
    fun tearDown() {
        // Clearing the property after stopping the server means no later test can pick up a URL
        // for a port that is no longer served.
        server.stop()
        System.clearProperty("dongle.api.url")
    }

    /**
     * The serial travels as the DONGLE_SERIAL string extra, which is the same key the scan screen
     * puts on its intent.
     */
    private fun start(serial: String) = Robolectric.buildActivity(
        DongleDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DongleDetailActivity::class.java).putExtra("DONGLE_SERIAL", serial)
    ).setup().get()

    @Test
    fun knownDongleShowsItsEnvironmentAndTheOfferedDestinations() {
        val activity = start("FPT00000001")
        val binding = activity.binding

        // The environment value is filled in after the API answers, so the checks below only run
        // once that text is non-empty.
        waitUntil { binding.dongleEnvironmentValueText.text.isNotEmpty() }
        assertEquals("FPT00000001", binding.dongleSerialValueText.text.toString())
        assertEquals("Light Telematics", binding.dongleEnvironmentValueText.text.toString())
        // Once the value is shown, its progress indicator must be hidden.
        assertEquals(View.GONE, binding.dongleEnvironmentValueProgress.visibility)
        // The dongle's own environment, Light Telematics, is not offered as a destination; the
        // other two conversion buttons are.
        assertEquals(View.GONE, binding.convertLightTelematicsButton.visibility)
        assertEquals(View.VISIBLE, binding.convertRasButton.visibility)
        assertEquals(View.VISIBLE, binding.convertEngineAppButton.visibility)
    }

    @Test
    fun unknownSerialShowsTheServerErrorInTheDialog() {
        start("FPT99999999")

        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The dialog text must carry both the HTTP status and the API error code; the message is
        // passed to assertTrue so a failure shows it.
        assertTrue(message, message.contains("404") && message.contains("DongleNotFound"))
    }

    @Test
    fun confirmedPinIsStoredAndOpensTheConversionWithTheBundle() {
        val repository = DongleDeviceRepositoryImpl(RuntimeEnvironment.getApplication())
        // Stores a PIN for this serial beforehand, so that the PIN dialog opens prefilled with
        // 111111.
        runBlocking { repository.insertDevice(DongleDevice(null, "FPT00000004", "111111")) }
        val activity = start("FPT00000004")
        waitUntil { activity.binding.convertEngineAppButton.visibility == View.VISIBLE }

        activity.binding.convertEngineAppButton.performClick()
        waitUntil { activity.findViewById<View>(R.id.tvBtPin) != null }
        val pinField = activity.findViewById<TextInputEditText>(R.id.tvBtPin)!!
        // Waits for the prefill before typing, so that a late prefill cannot overwrite 222222.
        waitUntil { pinField.text.toString() == "111111" }
        pinField.setText("222222")
        activity.findViewById<View>(R.id.dongleDetailPinOkButton)!!.performClick()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConversionActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        val bundle = intent.getSerializableExtra(MegaSuperBundle.KEY) as MegaSuperBundle
        assertEquals("FPT00000004", bundle.serial)
        assertEquals("222222", bundle.pin)
        // The source type is the dongle's current environment (RAS for this serial), and the
        // destination is the button that was pressed.
        assertEquals(DongleType.RAS, bundle.sourceType)
        assertEquals(DongleType.EngineApp, bundle.destinationData.code)
        assertEquals(
            listOf("ea_main_app.bin", "ea_service_app.bin"),
            bundle.destinationData.firmwareData.map { it.contentName }
        )
        // Confirming replaces the stored PIN, so the repository now returns the typed value rather
        // than the seeded one.
        assertEquals("222222", runBlocking { repository.getDeviceFromSerialNumber("FPT00000004") }?.authenticationPin)
    }
}
