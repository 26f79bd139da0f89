/*
 * Starts a sign-in through the authentication provider and turns its completion callbacks into a
 * flow. action only triggers signIn and returns Success(true) at once; the real outcome arrives
 * later through the listener added when the flow from buildUseCaseObservable is collected. While
 * collection lasts, the listener field holds the strong reference the provider may not keep, and
 * awaitClose unregisters it when collection ends.
 */
package com.fpt.fptdigitaltools.features.authentication.domain.usecase

import com.fpt.fptdigitaltools.core.model.NullParamsFailure
import com.fpt.fptdigitaltools.core.model.ObservableUseCase
import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProviderListener
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Starts a sign-in of the given type. The observable emits each sign-in outcome: null when it
 * worked, the failure otherwise.
 */
class LoginUseCase @Inject constructor(
    private val authenticationProvider: AuthenticationProvider
) : ObservableUseCase<Boolean, AuthenticationFailure, AuthenticationType>() {

    /**
     * The provider holds listeners weakly, so the one in use is kept here.
     */
    private var listener: AuthenticationProviderListener? = null

    /**
     * Success(true) means the sign-in was started, not that it worked; the outcome reaches only a
     * flow already being collected, so collect before calling this.
     */
    override suspend fun action(params: AuthenticationType?): Result<Boolean> {
        params ?: return Result.Error(NullParamsFailure())
        authenticationProvider.signIn(params)
        return Result.Success(true)
    }

    override fun buildUseCaseObservable(): Flow<AuthenticationFailure?> = callbackFlow {
        // Only sign-in outcomes are forwarded; sign-out completions are ignored here.
        val loginListener = object : AuthenticationProviderListener {
            override fun onLoginCompleted(failure: AuthenticationFailure?) {
                // A failed send, for a closed or full channel, is dropped silently.
                trySend(failure)
            }

            override fun onLogoutCompleted(failure: AuthenticationFailure?) {}
        }
        listener = loginListener
        authenticationProvider.addListener(loginListener)
        awaitClose {
            authenticationProvider.removeListener(loginListener)
            // A later collection may have replaced the field; clearing it only when it still holds
            // this listener keeps the newer one alive.
            if (listener === loginListener) listener = null
        }
    }
}
