/*
 * Backs the dashboard with two actions: signing out through the logout use case, and opening the
 * scan screen for an environment change. Neither action touches the screen directly. Navigation
 * goes through BaseViewModel's navigateTo, and failures go through its throwFailure.
 */
package com.fpt.fptdigitaltools.app.dashboard

import androidx.lifecycle.viewModelScope
import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.model.BaseObserver
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.usecase.LogoutUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DashboardViewModel @Inject constructor(private val logoutUseCase: LogoutUseCase) : BaseViewModel() {

    companion object {
        private const val TAG = "DashboardViewModel"
    }

    /**
     * Signs out; once it is done the login screen starts as the only screen of the task.
     */
    fun logout() {
        // The use case is handed Dispatchers.IO, viewModelScope, an observer and UseCase.None. The
        // observer receives the outcome of the sign-out itself. The trailing lambda receives the
        // result of starting it.
        logoutUseCase(
            Dispatchers.IO,
            viewModelScope,
            object : BaseObserver<AuthenticationFailure>() {
                // A null item means the sign-out went through. A non-null AuthenticationFailure is
                // raised as a failure instead, and no navigation happens.
                override fun onNext(item: AuthenticationFailure?) {
                    if (item == null) {
                        navigateTo(NavigationTarget.LoginActivity, true, clearTask = true)
                    } else {
                        throwFailure(item)
                    }
                }

                // An error while observing is only logged. No failure is raised and the screen
                // stays where it is.
                override fun onError(error: Failure) {
                    AppLog.e(TAG, "Error while observing logout")
                }
            },
            UseCase.None()
        ) {
            // Only an Error result is handled. It is logged with its exception and raised, so a
            // sign-out that cannot start still reaches the screen as a failure.
            if (it is Result.Error) {
                AppLog.e(TAG, it.error.exception, "Error starting logout")
                throwFailure(it.error)
            }
        }
    }

    /**
     * The environment change starts by scanning the dongle's serial.
     */
    fun startEnvironmentChange() {
        navigateTo(NavigationTarget.ScanActivity)
    }
}
