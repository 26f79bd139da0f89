/*
 * Splash screen that binds CheckerViewModel, plays an entrance animation once the window first
 * gains focus, and turns failures into error dialogs that close the app's task. The view model
 * runs the checks and navigates onward on success, while any failure reaches handleErrorEvent
 * here. Every error dialog ends the task, so the user cannot go past this screen after a failure.
 */
package com.fpt.fptdigitaltools.app.checker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.formatLocalizeString
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.InternetConnectionError
import com.fpt.fptdigitaltools.databinding.ContentCheckerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckerActivity : BaseActivity<ContentCheckerBinding, CheckerViewModel>() {

    /**
     * onWindowFocusChanged fires each time focus returns, for example after a dialog closes, so
     * this flag keeps the animation to a single run.
     */
    private var animationStarted: Boolean = false

    override val viewModel: CheckerViewModel by viewModels()

    // region - Lifecycle
    override fun layoutId(): Int {
        return R.layout.content_checker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class already has the splash flag during its own
        // setup.
        setSplashActivity(true)
        super.onCreate(savedInstanceState)
        viewModel.let {
            binding.setViewModel(it)
        }
    }

    /**
     * Waiting for focus starts the animation only once the window is actually shown, rather than
     * while it is still being created.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !animationStarted) {
            animationStarted = true
            animate()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    // endregion

    // region - Internals
    @Suppress("MagicNumber")
    private fun animate() {
        // Both animations share a 200 ms delay and a 200 ms duration, so they run together: the
        // progress bar moves down 50 px and fades in to full opacity while the text moves up 150
        // px.
        ViewCompat.animate(binding.componentFPTProgressBar)
            .translationY(50f)
            .alpha(1f)
            .setStartDelay(200L)
            .setDuration(200L)
            .start()
        ViewCompat.animate(binding.componentFPTText)
            .translationY(-150f)
            .setStartDelay(200L)
            .setDuration(200L)
            .start()
    }
    // endregion

    // region - Error handling
    override fun handleErrorEvent(failure: Failure?) {
        super.handleErrorEvent(failure)

        // A null failure shows nothing beyond the base handling.
        failure?.let {

            when (it) {
                is InternetConnectionError -> {
                    showErrorDialog(
                        getString(R.string.error_dialog_title),
                        getString(R.string.error_internet_connection_message),
                        getString(R.string.ok)
                    ) {
                        finishAndRemoveTask()
                    }
                }

                is SecurityCheckFailure -> {
                    showErrorDialog(
                        getString(R.string.error_dialog_title),
                        getString(R.string.error_security_check_failure).formatLocalizeString(
                            it.errorCode ?: "-1",
                            it.safetyCodes.name
                        ),
                        getString(R.string.ok)
                    ) {
                        finishAndRemoveTask()
                    }
                }

                else -> {
                    // The fallback uses fixed, unlocalized strings and shows the raw code,
                    // description and exception.
                    showErrorDialog(
                        "ERROR",
                        "CODE: ${it.errorCode}, DESC: ${it.errorDescription}, EX: ${it.exception}",
                        "OK"
                    ) {
                        // finishAndRemoveTask closes every activity in the task and drops it from
                        // the recents list.
                        finishAndRemoveTask()
                    }
                }

            }

        }
    }


    // endregion

}
