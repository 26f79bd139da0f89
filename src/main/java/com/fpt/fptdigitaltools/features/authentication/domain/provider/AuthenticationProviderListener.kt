package com.fpt.fptdigitaltools.features.authentication.domain.provider

import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure

/**
 * Told when a sign-in or sign-out ends; a null failure means it worked. Called off the main
 * thread.
 */
interface AuthenticationProviderListener {
    fun onLoginCompleted(failure: AuthenticationFailure?)
    fun onLogoutCompleted(failure: AuthenticationFailure?)
}
