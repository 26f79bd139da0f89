package com.fpt.fptdigitaltools.features.authentication.domain.provider

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationType

/**
 * Signs the user in and out; outcomes of signIn and signOut reach the registered listeners.
 */
interface AuthenticationProvider {
    /**
     * Listeners may be held weakly: the caller keeps its own reference.
     */
    fun addListener(listener: AuthenticationProviderListener)
    fun removeListener(listener: AuthenticationProviderListener)
    fun getCurrentAccountMail(): String?
    fun signIn(type: AuthenticationType)
    fun signOut()
    fun shouldAskForLogin(): Result<Boolean>

    /**
     * Blocking; null when no token can be had without the user.
     */
    fun acquireToken(): String?
}
