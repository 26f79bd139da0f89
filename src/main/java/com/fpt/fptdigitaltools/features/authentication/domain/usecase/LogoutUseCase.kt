/*
 * Starts a sign-out and exposes its outcomes as a flow. action calls signOut and returns
 * Success(true) at once, ignoring its parameter; the result arrives later through the listener
 * that collecting the flow registers. The listener field holds that listener strongly while
 * collection runs, and awaitClose unregisters it when collection stops.
 */
package com.fpt.fptdigitaltools.features.authentication.domain.usecase

import com.fpt.fptdigitaltools.core.model.ObservableUseCase
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProviderListener
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Starts a sign-out. The observable emits each sign-out outcome: null when it worked, the failure
 * otherwise.
 */
class LogoutUseCase @Inject constructor(
    private val authenticationProvider: AuthenticationProvider
) : ObservableUseCase<Boolean, AuthenticationFailure, UseCase.None>() {

    /**
     * The provider holds listeners weakly, so the one in use is kept here.
     */
    private var listener: AuthenticationProviderListener? = null

    /**
     * Success(true) only reports that the sign-out was started; collect the observable beforehand,
     * since outcomes are sent only to a registered listener.
     */
    override suspend fun action(params: UseCase.None?): Result<Boolean> {
        authenticationProvider.signOut()
        return Result.Success(true)
    }

    override fun buildUseCaseObservable(): Flow<AuthenticationFailure?> = callbackFlow {
        val logoutListener = object : AuthenticationProviderListener {
            // Sign-in completions are ignored; only sign-out outcomes are forwarded.
            override fun onLoginCompleted(failure: AuthenticationFailure?) {}

            override fun onLogoutCompleted(failure: AuthenticationFailure?) {
                // Null is sent as a successful sign-out; a send that fails on a closed or full
                // channel is dropped.
                trySend(failure)
            }
        }
        listener = logoutListener
        authenticationProvider.addListener(logoutListener)
        awaitClose {
            authenticationProvider.removeListener(logoutListener)
            // Clears the field only if no later collection has replaced it with its own listener.
            if (listener === logoutListener) listener = null
        }
    }
}
