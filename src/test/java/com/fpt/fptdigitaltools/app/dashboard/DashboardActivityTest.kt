/*
 * Tests for the dashboard screen: logging out, and the environment-change warning, which can
 * either continue or be cancelled. Each test builds a resumed DashboardActivity, clicks real
 * views, and then checks either the next started intent or the fragment in
 * dashboardFragmentContainer. Clicks that add or remove the warning fragment post work to the main
 * looper, so idle() runs that work before the next lookup or assertion.
 */
package com.fpt.fptdigitaltools.app.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.login.LoginActivity
import com.fpt.fptdigitaltools.app.scan.ScanActivity
import com.fpt.fptdigitaltools.waitUntil
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its binding and views exist
     * when the method returns.
     */
    private fun startDashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /**
     * Runs every task queued on the paused main looper, such as fragment transactions that a click
     * has posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `logout signs out and returns to login as the only screen`() {
        val app = RuntimeEnvironment.getApplication()
        SingleAccountPublicClientApplication.storeSignedInAccount(app, "mario.rossi@fpt.example")
        val activity = startDashboard()

        activity.binding.logoutButton.performClick()
        // Logout does not start the login screen synchronously, so the test waits until an intent
        // has been queued before consuming it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // CLEAR_TASK is tested as a bit, because other flags may be set on the same intent.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(SingleAccountPublicClientApplication.getSignedInUsername(app))
    }

    @Test
    fun `environment change warning continues to the scan screen`() {
        val activity = startDashboard()

        activity.binding.environmentChangeButton.performClick()
        // The warning is a fragment added by a transaction, so its buttons only exist after the
        // looper has run.
        idle()
        activity.findViewById<View>(R.id.changeWarningContinueButton)!!.performClick()
        idle()

        assertEquals(
            ScanActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun `cancelling the warning closes it and stays on the dashboard`() {
        val activity = startDashboard()
        activity.binding.environmentChangeButton.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.dashboardFragmentContainer))

        activity.findViewById<View>(R.id.changeWarningCancelButton)!!.performClick()
        idle()

        assertNull(activity.supportFragmentManager.findFragmentById(R.id.dashboardFragmentContainer))
        // Cancelling must not start any activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
