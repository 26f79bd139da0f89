/*
 * Starts a login for the chosen authentication type and turns its outcome into navigation or a
 * reported failure. login hands loginUseCase the IO dispatcher, viewModelScope, an observer and a
 * result callback. The callback only reports whether the process started, while the observer later
 * carries the authentication outcome.
 */
package com.fpt.fptdigitaltools.app.login

import androidx.lifecycle.viewModelScope

import com.fpt.fptdigitaltools.core.base.BaseViewModel
import com.fpt.fptdigitaltools.core.model.BaseObserver
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.NavigationTarget
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType
import com.fpt.fptdigitaltools.features.authentication.domain.usecase.LoginUseCase
import com.fpt.fptdigitaltools.utils.logs.AppLog

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class LoginViewModel @Inject constructor(private val loginUseCase: LoginUseCase) : BaseViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    fun login(authenticationType: AuthenticationType) {
        loginUseCase(
            Dispatchers.IO,
            viewModelScope,
            object : BaseObserver<AuthenticationFailure>() {
                // A null AuthenticationFailure counts as success and moves to DashboardActivity; a
                // non-null one is passed to throwFailure.
                override fun onNext(item: AuthenticationFailure?) {
                    if (item == null) {
                        navigateTo(NavigationTarget.DashboardActivity, true)
                    } else {
                        throwFailure(item)
                    }
                }

                // Observation errors are logged and passed to throwFailure as well.
                override fun onError(error: Failure) {
                    AppLog.e(TAG, "Error while observing authenticationResult")
                    throwFailure(error)
                }

            },
            authenticationType
        ) {
            // A failed start is passed to throwFailure, the same path as an authentication
            // failure, so both reach the same handling in BaseViewModel.
            when (it) {
                is Result.Success -> {
                    AppLog.d(TAG, "Login process started correctly")
                }
                is Result.Error -> {
                    AppLog.e(TAG, it.error.exception as Throwable, "Error starting login")
                    throwFailure(it.error)
                }
            }
        }
    }
}
