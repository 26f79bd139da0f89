/*
 * Login screen with two sign-in buttons, one per AuthenticationType, both routed to
 * LoginViewModel.login. A tap shows the spinner layout and starts the login. Each failure comes
 * back through handleErrorEvent, which hides the spinner again and explains the failure in a
 * dialog.
 */
package com.fpt.fptdigitaltools.app.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.formatLocalizeString
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.databinding.ContentLoginBinding
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : BaseActivity<ContentLoginBinding, LoginViewModel>() {

    override val viewModel: LoginViewModel by viewModels()

    // region - Lifecycle
    override fun layoutId(): Int {
        return R.layout.content_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // The version name is read from the app's own package info. A null name puts an empty
        // string into the formatted text.
        binding.loginBuildVersionText.text = getString(R.string.build_version_text)
            .formatLocalizeString(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
        binding.loginEmployeeButton.setOnClickListener { login(AuthenticationType.EMPLOYEE) }
        binding.loginDealerFptButton.setOnClickListener { login(AuthenticationType.DEALER) }
    }

    // endregion

    // region - Internals
    private fun login(type: AuthenticationType) {
        // The spinner stays until a failure comes back; success leaves this screen.
        binding.loginSpinnerLayout.visibility = View.VISIBLE
        viewModel.login(type)
    }
    // endregion

    // region - Error handling
    override fun handleErrorEvent(failure: Failure?) {
        super.handleErrorEvent(failure)
        // Hidden on every call, even for a null failure, before any dialog is built.
        binding.loginSpinnerLayout.visibility = View.GONE

        failure?.let {
            // Cancellation by the user gets its own message. Any other failure shows its errorCode
            // and errorDescription, with -1 and an empty text standing in when either is null.
            val message = if (it is AuthenticationFailure.AuthenticationCancelledByUser) {
                getString(R.string.error_login_cancelled)
            } else {
                getString(R.string.error_authentication_message)
                    .formatLocalizeString(it.errorCode ?: "-1", it.errorDescription ?: "")
            }
            // OK only closes the dialog, so the user can try again.
            showErrorDialog(getString(R.string.error_dialog_title), message, getString(R.string.ok)) {}
        }
    }
    // endregion
}
