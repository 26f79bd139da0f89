package com.fpt.fptdigitaltools.features.authentication.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import javax.inject.Inject

/**
 * True when nobody can be signed in silently, so the login screen is needed.
 */
class ShouldAskForLoginUseCase @Inject constructor(
    private val authenticationProvider: AuthenticationProvider
) : UseCase<Boolean, UseCase.None>() {

    override suspend fun executeOnBackground(params: None): Result<Boolean> {
        return authenticationProvider.shouldAskForLogin()
    }
}
