/*
 * Starts the checker screen on the machine that runs the test, waits for the dialog with the
 * security finding, checks its text and confirms that its positive button closes the activity.
 */
package com.fpt.fptdigitaltools.app.checker

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fpt.fptdigitaltools.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckerActivityTest {

    @Test
    fun `start on this machine shows the su finding and OK ends the task`() {
        // This machine has su on its path, so the check reports SU_EXECUTABLE_FOUND (24).
        val activity = Robolectric.buildActivity(CheckerActivity::class.java).setup().get()

        // The finding reaches the main thread only after background work, so the looper is idled
        // until the dialog shows.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("24") && message.contains("SU_EXECUTABLE_FOUND"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the click, so finishing has taken effect before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
