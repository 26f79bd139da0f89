/*
 * Tests the scan screen: camera frames delivered to the bound ImageAnalysis, manual serial entry,
 * and the camera-permission gate. Frames come from cameraFrame, which draws a CODE_128 barcode in
 * a YUV buffer; the tests then check the crop rectangle the analyzer set on the image and whether
 * DongleDetailActivity was started with the decoded serial. Decoding runs off the main thread, so
 * the helpers wait for the frame to be closed, or for an intent to be queued. assertNothingOpened
 * gives any late result time to arrive before it concludes that nothing was started.
 */
package com.fpt.fptdigitaltools.app.scan

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailActivity
import com.fpt.fptdigitaltools.app.scan.fragment.CameraPermissionFragment
import com.fpt.fptdigitaltools.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {

    /**
     * Eleven characters long, which is the length that manual entry accepts (see the two
     * hand-entry tests).
     */
    private val serial = "FPT12345678"

    private fun startScan(cameraPermission: Boolean = true): ScanActivity {
        // The permission is granted before the activity is built, so the activity finds it already
        // granted during setup and binds the camera straight away.
        if (cameraPermission) shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(ScanActivity::class.java).setup().get()
    }

    /**
     * Filtering by lifecycle owner selects this activity's analysis even when several activities
     * exist, as in the rotation loop; singleOrNull returns null when there is none, or when there
     * is more than one.
     */
    private fun analysisOf(activity: ScanActivity): ImageAnalysis? =
        ProcessCameraProvider.getInstance(activity).get().boundUseCases
            .filterIsInstance<ImageAnalysis>().singleOrNull { it.boundLifecycleOwner === activity }

    /** Hands the frame to the bound analyzer, as the camera would, and waits until it is closed. */
    private fun scan(activity: ScanActivity, frame: TestImageProxy) {
        waitUntil { analysisOf(activity) != null }
        // The test fails if deliver reports false.
        assertTrue(analysisOf(activity)!!.deliver(frame))
        // closed is set by TestImageProxy.close and is volatile, so the analyzer thread's close is
        // seen here.
        waitUntil { frame.closed }
    }

    private fun detailSerial(activity: ScanActivity): String? {
        // Peeking first leaves the intent in the queue, so it can then be consumed and checked.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DongleDetailActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("DONGLE_SERIAL")
    }

    /** Lets a decoding that might still run end, then checks that no screen was opened. */
    private fun assertNothingOpened(activity: ScanActivity) {
        // 25 rounds of 20 ms give about 500 ms. Each round idles the main looper, so a result
        // posted from the analyzer thread would be run and its intent queued.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    private fun enterSerialByHand(activity: ScanActivity, text: String) {
        // Clicking this layout opens the manual-entry dialog, which is then taken as the latest
        // dialog.
        activity.findViewById<android.view.View>(R.id.constraintLayout4).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_input_text).setText(text)
        dialog.findViewById<Button>(R.id.action_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog must close after positive even when the serial is rejected, because the
        // wrong-length test uses this helper too.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aFrameWithOneSerialBarcodeOpensTheDongleDetails() {
        val activity = startScan()

        scan(activity, cameraFrame(1280, 720, 0, serial))

        assertEquals(serial, detailSerial(activity))
    }

    @Test
    fun aFrameWithoutBarcodeIsCroppedToACentredSquareOfAThirdOfItsHeightAndChangesNothing() {
        val activity = startScan()
        // With a null serial, every luma byte is -1, that is, the whole frame is white.
        val frame = cameraFrame(1280, 720, 0, null)

        // Half of 208 is 104, so the square spans 640 ± 104 by 360 ± 104, which gives the Rect
        // below.
        scan(activity, frame)

        // Third of 720 = 240, inset by 16 on each side: a 208 px square around (640, 360).
        assertEquals(Rect(536, 256, 744, 464), frame.testImage.cropRect)
        assertNothingOpened(activity)
        // An empty frame must leave barcodeResults unset, not set to an empty value.
        assertNull(activity.viewModel.barcodeResults.value)
    }

    @Test
    fun aPortraitFrameIsCroppedByAThirdOfItsWidthAndItsBarcodeRead() {
        // Both portrait rotations are covered: the picture is rotated for 90 and upside down for
        // 270, and each rotation gets a fresh activity.
        for (rotation in listOf(90, 270)) {
            val activity = startScan()
            val frame = cameraFrame(1280, 720, rotation, serial)

            scan(activity, frame)

            // Third of 1280 = 426.7 (ratio 213), inset by 16: a 394 px square around (640, 360).
            assertEquals(Rect(443, 163, 837, 557), frame.testImage.cropRect)
            // Half of 394 is 197: 640 − 197 = 443 and 360 − 197 = 163, which gives the Rect above.
            assertEquals(serial, detailSerial(activity))
        }
    }

    @Test
    fun aSerialOfElevenCharactersEnteredByHandOpensTheDongleDetails() {
        val activity = startScan()

        enterSerialByHand(activity, serial)

        assertEquals(serial, detailSerial(activity))
    }

    @Test
    fun aSerialOfAnotherLengthEnteredByHandOpensNothing() {
        val activity = startScan()

        enterSerialByHand(activity, "FPT1234567")

        assertNothingOpened(activity)
    }

    @Test
    fun withoutTheCameraPermissionItIsAskedForBeforeTheCameraStarts() {
        val activity = startScan(cameraPermission = false)
        // Idling lets the permission fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.scanFragmentContainer)
        assertTrue(fragment is CameraPermissionFragment)
        // While the permission is missing, no analysis use case is bound.
        assertNull(analysisOf(activity))

        // Granted (the system dialog is not shown here): the button's request succeeds at once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The permission is granted before the click, so the request made by the button succeeds
        // without a system dialog.
        fragment!!.requireView().findViewById<Button>(R.id.cameraPermissionButton).performClick()

        waitUntil { analysisOf(activity) != null }
        // Once the camera is bound, the permission fragment is removed from the container.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.scanFragmentContainer))
    }
}
