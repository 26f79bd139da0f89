/*
 * Tests the login screen's sign-in flow. A button click starts a silent sign-in; when that fails,
 * a framework AlertDialog prompt appears with a tagged username field. Filling in the field and
 * confirming opens the dashboard, while cancelling shows an androidx AlertDialog with an error.
 * The two dialog classes differ, so each wait casts to the class it expects. The last test uses
 * AuthenticationProviderMSAL directly, before and after the main looper runs.
 */
package com.fpt.fptdigitaltools.app.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.widget.EditText
import android.widget.TextView
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dashboard.DashboardActivity
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.authentication.data.provider.AuthenticationProviderMSAL
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType
import com.fpt.fptdigitaltools.waitUntil
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own resumed
     * LoginActivity.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** The stand-in's "Sign in" prompt, once the silent attempt has failed. */
    private fun signInPrompt(): android.app.AlertDialog {
        // A safe cast is used because the latest dialog may still be another kind; only a showing
        // framework AlertDialog counts as the prompt.
        waitUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as android.app.AlertDialog
    }

    private fun signInAs(user: String) {
        val prompt = signInPrompt()
        // The username field has no id, so it is found by USERNAME_FIELD_TAG in the dialog's decor
        // view.
        prompt.window!!.decorView
            .findViewWithTag<EditText>(SingleAccountPublicClientApplication.USERNAME_FIELD_TAG)
            .setText(user)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Navigation follows asynchronously after the positive button is pressed, so the test
        // waits for a queued intent before consuming it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            DashboardActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun `employee signs in and reaches the dashboard`() {
        assertEquals("Version 1.1.2", activity.binding.loginBuildVersionText.text.toString())
        // White bars with dark icons.
        assertEquals(APPEARANCE_LIGHT_NAVIGATION_BARS,
            activity.window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_NAVIGATION_BARS)

        activity.binding.loginEmployeeButton.performClick()
        // The spinner must be visible straight after the click, before any prompt has been
        // answered.
        assertEquals(View.VISIBLE, activity.binding.loginSpinnerLayout.visibility)

        signInAs("mario.rossi@fpt.example")
        // LoginActivity finishes itself after opening the dashboard, so Back does not return to
        // it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `dealer is prompted with the dealer domain and reaches the dashboard`() {
        activity.binding.loginDealerFptButton.performClick()

        val message = signInPrompt().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The prompt text must include DEALER's domainHints, which shows the dealer button passes
        // that hint into the sign-in request.
        assertTrue(message, message.contains(AuthenticationType.DEALER.domainHints))
        signInAs("dealer@dealers.fpt.example")
    }

    @Test
    fun `cancelled sign-in shows the error dialog`() {
        activity.binding.loginEmployeeButton.performClick()
        val prompt = signInPrompt()

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val error = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(
            activity.getString(R.string.error_login_cancelled),
            error.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // After a cancel, the spinner must be hidden again and no screen may be opened.
        assertEquals(View.GONE, activity.binding.loginSpinnerLayout.visibility)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun `before the sign-in client exists login is asked for and nobody signed in has no mail`() {
        val provider = AuthenticationProviderMSAL(activity.applicationContext)
        // Before the main looper has run, the provider reports that login is needed, wrapped as
        // Result.Success(true).
        assertEquals(Result.Success(true), provider.shouldAskForLogin())

        // Runs the work the provider queued on the main looper; after that, with no account stored
        // in this test, no mail is returned.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(provider.getCurrentAccountMail())
    }
}
