/*
 * Fetches the server's record of one dongle, the serial being the use case's parameter. It makes
 * the repository's two calls in order, and a failed token request ends it early.
 */
package com.fpt.fptdigitaltools.features.api.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.features.authentication.domain.model.AuthenticationFailure
import javax.inject.Inject

/**
 * Gets the server's information about the dongle with the given serial, obtaining the API token
 * first.
 */
class GetDongleInfoUseCase @Inject constructor(
    private val dongleApiRepository: DongleApiRepository
) : UseCase<DongleInfo, String>() {

    override suspend fun executeOnBackground(params: String): Result<DongleInfo> {
        // False here returns CannotGetToken, so getDongleInfo runs only once a token was obtained.
        if (!dongleApiRepository.obtainAuthenticationToken())
            return Result.Error(AuthenticationFailure.CannotGetToken())

        return dongleApiRepository.getDongleInfo(params)
    }
}
