/*
 * Runs the security checks every time the screen resumes and, only when they report
 * SafetyCodes.OK, asks whether login is needed and navigates to the login or dashboard screen. Any
 * other safety code is wrapped in SecurityCheckFailure, and use-case errors are passed on
 * unchanged through throwFailure. The activity observes these failures and shows them to the user.
 */
package com.fpt.fptdigitaltools.app.checker

import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.authentication.domain.usecase.ShouldAskForLoginUseCase
import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes
import com.fpt.fptdigitaltools.features.security.domain.usecase.SecurityChecksUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog
import javax.inject.Inject

class CheckerViewModel @Inject constructor(
    private val securityChecksUseCase: SecurityChecksUseCase,
    private val shouldAskForLoginUseCase: ShouldAskForLoginUseCase
) : BaseViewModel() {

    companion object {
        private const val TAG = "CheckerViewModel"
    }

    // region - Lifecycle overrides

    override fun onActivityResumed() {
        super.onActivityResumed()
        checkStatusInternal()
    }

    // endregion

    // region - Internals


    private fun checkStatusInternal() {
        securityChecksUseCase.invoke(2000L) {
            when (it) {
                is Result.Success -> {
                    // Only OK continues; any other code, such as a failed device check, becomes a
                    // SecurityCheckFailure that the activity shows by enum name.
                    if (it.result == SafetyCodes.OK) {
                        moveOn()
                    } else {
                        AppLog.e(TAG, "Error during security checks ${it.result}")
                        throwFailure(SecurityCheckFailure(it.result))
                    }
                }
                is Result.Error -> {
                    AppLog.e(TAG, "Error during security checks ${it.error}")
                    throwFailure(it.error)
                }
            }
        }
    }

    /**
     * Called only after the security checks have passed.
     */
    private fun moveOn() {
        // UseCase.None() is passed because this use case takes no input.
        shouldAskForLoginUseCase.invoke(UseCase.None()) {
            when (it) {
                is Result.Success -> {
                    // true means login is still required and opens LoginActivity; false opens
                    // DashboardActivity directly.
                    if (it.result) {
                        navigateTo(NavigationTarget.LoginActivity, true)
                    } else {
                        navigateTo(NavigationTarget.DashboardActivity, true)
                    }
                }
                is Result.Error -> {
                    AppLog.e(TAG, "Error asking if user is already logged")
                    // The use case's own failure is forwarded, so the activity falls back to its
                    // generic error dialog unless the failure type matches one of its specific
                    // cases.
                    throwFailure(it.error)
                }
            }

        }
    }

    // endregion
}
