/*
 * Asks the dongle server to bless a transition, using the repository's two calls in a fixed order.
 * The token is obtained first; only when that succeeds does the blessing request go out, and its
 * Result is returned unchanged.
 */
package com.fpt.fptdigitaltools.features.api.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import javax.inject.Inject

/**
 * Asks the server whether the dongle may be converted now; a token is obtained first.
 */
class AskForServerBlessingUseCase @Inject constructor(
    private val dongleApiRepository: DongleApiRepository
) : UseCase<BlessingOutput, TransitionInputData>() {

    override suspend fun executeOnBackground(params: TransitionInputData): Result<BlessingOutput> {
        // The token must be in place before the blessing call; without one the use case answers
        // CannotGetToken and the server is never asked.
        if (!dongleApiRepository.obtainAuthenticationToken())
            return Result.Error(AuthenticationFailure.CannotGetToken())

        return dongleApiRepository.askForServerBlessing(params)
    }
}
