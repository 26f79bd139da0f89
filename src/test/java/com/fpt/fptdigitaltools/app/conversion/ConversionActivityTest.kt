/*
 * Drives ConversionActivity under Robolectric against an in-process DongleApiServer, reading and
 * changing dongle records through its HTTP API. Each test builds a Screen, which records every
 * fragment whose view is created, keeps the procedure log text and collects the disconnect/connect
 * hint values, then waits on the main looper until a given fragment is current. Before each test
 * the server starts, its URL goes into the dongle.api.url property, location permission is granted
 * and an account is stored; afterwards the server stops and the property is cleared. Results are
 * checked both on screen and in the server's records.
 */
package com.fpt.fptdigitaltools.app.conversion

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fpt.fptdigitaltools.FptDigitalToolsApp
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.fragment.AskTmdDisassociationFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.ProcedureFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.RetryAuthenticationPinFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationCompletedFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationInProgressFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionCompletedFragment
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionFailedFragment
import com.fpt.fptdigitaltools.app.dashboard.DashboardActivity
import com.fpt.fptdigitaltools.app.dongledetail.MegaSuperBundle
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.DestinationData
import com.fpt.fptdigitaltools.features.api.domain.model.DongleType
import com.fpt.fptdigitaltools.features.api.domain.model.FirmwareData
import com.fpt.fptdigitaltools.features.bluetooth.domain.failure.BluetoothFailure
import com.fpt.fptdigitaltools.features.bluetooth.domain.service.BluetoothService
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.DisconnectFromDongleUseCase
import com.fpt.fptdigitaltools.waitUntil
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import dongleapi.DongleApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

/**
 * The conversion screen from its start, against the dongle API stand-in (in process) and the
 * Bluetooth stand-in, which share stubs/dongleapi/dongles.tsv.
 */
@RunWith(RobolectricTestRunner::class)
class ConversionActivityTest {

    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: DongleApiServer
    private val http = OkHttpClient()
    /**
     * A getter, so each use reads the current Robolectric application rather than one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FptDigitalToolsApp

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.port then gives the real one, which
        // every URL below uses.
        server = DongleApiServer.start(0, DongleApiServer.DEFAULT_DATA_FILE)
        System.setProperty("dongle.api.url", "http://127.0.0.1:${server.port}/")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SingleAccountPublicClientApplication.storeSignedInAccount(app, "technician@fpt.example")
        // Lets the sign-in service finish its creation before the procedure asks for a token.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so a later test never reads the port of a server that has already stopped.
        System.clearProperty("dongle.api.url")
    }

    @Test
    fun pendingDongleIsConvertedAndExitReturnsToTheDashboard() {
        // bundleOf reads the dongle's record from the server, so the firmware list is exactly what
        // the server offers for ras.
        val screen = Screen(bundleOf("FPT00000001", "123456", "ras"))

        // waitUntil idles the main looper repeatedly until the completed fragment is in the
        // container, or fails after its default 10 seconds.
        waitUntil { screen.current is TransitionCompletedFragment }

        // The exact order of fragments whose views were created; a missing, extra or repeated step
        // fails the test.
        assertEquals(
            listOf("CheckingPrerequisites", "SearchForDongle", "Procedure", "SendingReport", "TransitionCompleted"),
            screen.shown
        )
        // procedureLog is copied when ProcedureFragment stops, so these lines come from the
        // finished procedure even though its screen has gone.
        listOf("Factory reset completed!", "Downloading firmware update: 100 %",
            "Uploading firmware update to dongle: 100 %", "Firmware update completed!").forEach {
            assertTrue(it, screen.procedureLog.contains(it))
        }
        // The hint was shown once and then hidden once, in that order, as seen by the observer
        // that Screen adds.
        assertEquals(listOf(true, false), screen.hints)
        assertEquals(View.GONE, screen.activity.binding.conversionBtPairingHintLayout.visibility)
        // The server's record shows the conversion: status completed, and the origin is now ras,
        // the chosen destination.
        val dongle = JSONObject(get("v1/Dongles/FPT00000001"))
        assertEquals("completed", dongle.getString("transition_status_code"))
        assertEquals("ras", dongle.getString("origin_code"))

        // After exit the test waits for a started activity, then checks that the disconnect step
        // was shown on the way.
        screen.activity.binding.conversionExitButton.performClick()
        waitUntil { shadowOf(screen.activity).peekNextStartedActivity() != null }

        assertTrue(screen.shown.contains("DisconnectingDongle"))
        // nextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        val next = shadowOf(screen.activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK must be set, so the dashboard starts in a cleared task instead of on top of
        // the conversion screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.activity.isFinishing)
        // Asking the same service to authenticate after exit must fail with NotConnected, which
        // shows the dongle link was really closed.
        val notConnected = runBlocking { bluetoothService(screen.activity).authenticateDongle() }
        assertTrue((notConnected as Result.Error).error is BluetoothFailure.NotConnected)
    }

    @Test
    fun wrongPinIsAskedAgainAndTheRightOneFinishes() {
        // Starting with 000000 leads to the retry fragment; typing 123456, the PIN the first test
        // succeeds with, lets the procedure finish.
        val screen = Screen(bundleOf("FPT00000001", "000000", "ea"))
        waitUntil { screen.current is RetryAuthenticationPinFragment }

        val view = screen.current!!.requireView()
        view.findViewById<EditText>(R.id.retryPinEditText)!!.setText("123456")
        view.findViewById<View>(R.id.retryPinButton)!!.performClick()
        waitUntil { screen.current is TransitionCompletedFragment }

        assertEquals("completed", JSONObject(get("v1/Dongles/FPT00000001")).getString("transition_status_code"))
    }

    @Test
    fun dongleNeedingResetGoesThroughTheDisassociationScreens() {
        // This dongle stops at the ask-disassociation fragment before any procedure step.
        val screen = Screen(bundleOf("FPT00000002", "234567", "ras"))
        waitUntil { screen.current is AskTmdDisassociationFragment }
        val ask = screen.current!!.requireView()

        // Still associated: the error group shows.
        ask.findViewById<View>(R.id.askTmdDisassociationVerifyButton)!!.performClick()
        // The verify click goes to the server, so the wait covers the request until the error
        // layout becomes visible.
        waitUntil { ask.findViewById<View>(R.id.askTmdDisassociationErrorLayout)!!.visibility == View.VISIBLE }

        // In progress: the screen polls the server; it allows the conversion before the first poll.
        setBlessing("FPT00000002", "lt_reset_in_progress")
        ask.findViewById<View>(R.id.askTmdDisassociationVerifyButton)!!.performClick()
        // Runs one main-looper task at a time and checks after each, so the wait ends on the task
        // that makes the in-progress fragment current without running the tasks queued after it;
        // when nothing is queued it sleeps 10 ms for background work.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (screen.current !is TmdDisassociationInProgressFragment) {
            // Same ten-second limit as waitUntil's default.
            check(System.currentTimeMillis() < end)
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        // Once the server answers pending, the polling screen moves on to the completed fragment.
        setBlessing("FPT00000002", "pending")
        waitUntil { screen.current is TmdDisassociationCompletedFragment }

        screen.current!!.requireView().findViewById<View>(R.id.tmdDisassociationCompletedStartButton)!!.performClick()
        waitUntil { screen.current is TransitionCompletedFragment }
        assertEquals("completed", JSONObject(get("v1/Dongles/FPT00000002")).getString("transition_status_code"))
    }

    @Test
    fun procedureStartedAfterTheDisassociationShowsOnlyItsOwnSteps() {
        // Set before the screen starts, so the first check finds the reset in progress and the
        // screen goes straight to the in-progress fragment.
        setBlessing("FPT00000002", "lt_reset_in_progress")
        val screen = Screen(bundleOf("FPT00000002", "234567", "ras"))
        waitUntil { screen.current is TmdDisassociationInProgressFragment }
        setBlessing("FPT00000002", "pending")
        screen.current!!.requireView().findViewById<View>(R.id.tmdDisassociationInProgressVerifyButton)!!.performClick()
        waitUntil { screen.current is TmdDisassociationCompletedFragment }
        // Number of steps shown before the procedure starts; only what follows is compared, so the
        // steps of the disassociation do not count.
        val started = screen.shown.size

        screen.current!!.requireView().findViewById<View>(R.id.tmdDisassociationCompletedStartButton)!!.performClick()
        waitUntil { screen.current is TransitionCompletedFragment }

        // The procedure started from the completed screen must run the same five steps as a fresh
        // start, none repeated from before.
        assertEquals(
            listOf("CheckingPrerequisites", "SearchForDongle", "Procedure", "SendingReport", "TransitionCompleted"),
            screen.shown.drop(started)
        )
    }

    @Test
    fun failedDownloadShowsTheFailedScreen() {
        val bundle = bundleOf("FPT00000004", "456789", "lt")
        // Every firmware URL is pointed from /firmware/ to /missing/, so the download gets a 404
        // from the server.
        val firmwares = bundle.destinationData.firmwareData.map { it.copy(url = it.url.replace("/firmware/", "/missing/")) }
        // copy keeps serial, PIN and types and swaps only the firmware list.
        val screen = Screen(bundle.copy(destinationData = bundle.destinationData.copy(firmwareData = firmwares)))
        waitUntil { screen.current is TransitionFailedFragment }

        val description = screen.current!!.requireView().findViewById<TextView>(R.id.transitionFailedDescription)!!.text
        // The failure text must name the download error and carry the server's 404.
        assertTrue(description.toString(), description.contains("DownloadError (FD05): HTTP 404"))
        assertTrue(screen.procedureLog.contains("Error downloading fw"))
        // A failed conversion leaves the server record at pending.
        assertEquals("pending", JSONObject(get("v1/Dongles/FPT00000004")).getString("transition_status_code"))
    }

    /**
     * The conversion screen started with the bundle, and the steps it has shown so far (fragment
     * names without "Fragment"); procedureLog is the log of the procedure screen once it has gone;
     * hints the disconnect/connect hint shown (true) and hidden (false).
     */
    private inner class Screen(bundle: MegaSuperBundle) {
        val shown = mutableListOf<String>()
        var procedureLog = ""
        val hints = mutableListOf<Boolean>()
        val activity: ConversionActivity

        init {
            val intent = Intent(app, ConversionActivity::class.java).putExtra(MegaSuperBundle.KEY, bundle)
            val controller = Robolectric.buildActivity(ConversionActivity::class.java, intent)
            // Callbacks are registered before create, so the first fragment's view is recorded
            // too; false limits them to fragments of this manager, not their children.
            controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                        // Every view creation is added, so a fragment shown twice appears twice.
                        shown += f.javaClass.simpleName.removeSuffix("Fragment")
                    }

                    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                        if (f is ProcedureFragment) {
                            // The view still exists when a fragment stops, so the log text can be
                            // read before the fragment is replaced.
                            procedureLog = f.requireView().findViewById<TextView>(R.id.procedureLogText)!!.text.toString()
                        }
                    }
                }, false
            )
            // create runs on its own first so the hint observer is attached before start and
            // resume run and no hint value is missed; observeForever needs no lifecycle owner.
            activity = controller.create().get()
            activity.viewModel.disconnectConnectEvent.observeForever { hints += it }
            controller.start().postCreate(null).resume().visible()
        }

        /**
         * Read on each access: the fragment now in the main container, null before the first one
         * is added.
         */
        val current: Fragment?
            get() = activity.supportFragmentManager.findFragmentById(R.id.conversionMainFragmentContainer)
    }

    /** What the dongle detail screen hands on: the server's firmware list for the destination. */
    private fun bundleOf(serial: String, pin: String, destination: String): MegaSuperBundle {
        // The dongle's origin becomes the source type and the destination with the given code
        // supplies the firmware list.
        val dongle = JSONObject(get("v1/Dongles/$serial"))
        val destinations = dongle.getJSONArray("destinations")
        // first throws when the dongle has no destination with this code, failing the test early.
        val chosen = (0 until destinations.length()).map { destinations.getJSONObject(it) }
            .first { it.getString("code") == destination }
        val firmwares = chosen.getJSONArray("firmwares").let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }
                .map { FirmwareData(it.getString("content_name"), it.getString("url")) }
        }
        // The !! on fromCode fails the test on a code DongleType does not know.
        return MegaSuperBundle(
            serial, pin, DongleType.fromCode(dongle.getString("origin_code"))!!,
            DestinationData(DongleType.fromCode(destination)!!, firmwares)
        )
    }

    /**
     * Blocking GET against the test server with a bearer header; use reads the body and closes the
     * response.
     */
    private fun get(path: String): String =
        http.newCall(Request.Builder().url("http://127.0.0.1:${server.port}/$path").header("Authorization", "Bearer test").build())
            .execute().use { it.body!!.string() }

    /** The operator endpoint: what the server answers the next blessing requests. */
    private fun setBlessing(serial: String, status: String) {
        val body = """{"status_code":"$status"}""".toRequestBody("application/json".toMediaType())
        // The response is closed at once; only the change on the server matters.
        http.newCall(Request.Builder().url("http://127.0.0.1:${server.port}/v1/Admin/Dongles/$serial/Blessing").post(body).build())
            .execute().close()
    }

    /** The app's BluetoothService singleton, as the screen's view model holds it. */
    private fun bluetoothService(activity: ConversionActivity): BluetoothService {
        // Reaches the private fields disconnectFromDongleUseCase and bluetoothService by
        // reflection, so renaming either field breaks this helper.
        val useCase = ConversionViewModel::class.java.getDeclaredField("disconnectFromDongleUseCase")
            .apply { isAccessible = true }.get(activity.viewModel)
        return DisconnectFromDongleUseCase::class.java.getDeclaredField("bluetoothService")
            .apply { isAccessible = true }.get(useCase) as BluetoothService
    }
}
