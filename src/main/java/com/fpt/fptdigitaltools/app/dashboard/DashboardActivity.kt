/*
 * Shows the dashboard. It binds the DashboardViewModel, writes the app's version name into the
 * build text, and wires the logout button and the environment change button. The environment
 * change button first puts ChangeWarningFragment in the dashboard container. Failures from the
 * base activity also open an error dialog with the failure's code and description.
 */
package com.fpt.fptdigitaltools.app.dashboard

import android.os.Bundle
import androidx.activity.viewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dashboard.fragment.ChangeWarningFragment
import com.fpt.fptdigitaltools.core.base.BaseActivity
import com.fpt.fptdigitaltools.core.extensions.formatLocalizeString
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.databinding.ContentDashboardBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DashboardActivity : BaseActivity<ContentDashboardBinding, DashboardViewModel>() {

    override val viewModel: DashboardViewModel by viewModels()

    // region - Lifecycle
    override fun layoutId(): Int {
        return R.layout.content_dashboard
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // A null versionName becomes an empty string, so the text never shows the word "null".
        binding.dashboardBuildVersionText.text = getString(R.string.build_version_text)
            .formatLocalizeString(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
        binding.logoutButton.setOnClickListener { viewModel.logout() }
        binding.environmentChangeButton.setOnClickListener { showChangeWarning() }
    }

    // endregion

    // region - Internals
    private fun showChangeWarning() {
        // replace keeps at most one warning in the container even after repeated taps. commit
        // applies it asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.dashboardFragmentContainer, ChangeWarningFragment())
            .commit()
    }
    // endregion

    // region - Error handling
    override fun handleErrorEvent(failure: Failure?) {
        super.handleErrorEvent(failure)

        failure?.let {
            // A failure without a code shows -1, and one without a description shows an empty
            // string. The empty lambda adds no action to the button.
            showErrorDialog(
                getString(R.string.error_dialog_title),
                getString(R.string.error_authentication_message)
                    .formatLocalizeString(it.errorCode ?: "-1", it.errorDescription ?: ""),
                getString(R.string.ok)
            ) {}
        }
    }
    // endregion
}
