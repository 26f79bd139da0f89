package com.fpt.fptdigitaltools.features.security.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes
import com.fpt.fptdigitaltools.features.security.domain.provider.PackageVerifier
import com.fpt.fptdigitaltools.features.security.domain.provider.RootChecker

import javax.inject.Inject

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the device checks in order and answers the first code that is not OK (OK when all pass).
 * The params are the time limit in ms; past it the answer is TIMEOUT_EXPIRED.
 */
class SecurityChecksUseCase @Inject constructor(
    private val rootChecker: RootChecker,
    private val packageVerifier: PackageVerifier
) : UseCase<SafetyCodes, Long>() {

    override suspend fun executeOnBackground(params: Long): Result<SafetyCodes> {
        // The checks block, so they run interruptibly: the time limit interrupts a check that hangs.
        val code = withTimeoutOrNull(params) { runInterruptible { firstFinding() } }
        return Result.Success(code ?: SafetyCodes.TIMEOUT_EXPIRED)
    }

    private fun firstFinding(): SafetyCodes {
        val checks = listOf(
            rootChecker::suNotPresent,
            rootChecker::busyBoxNotPresent,
            packageVerifier::forbiddenPackagesNotInstalled,
            packageVerifier::forbiddenActivitiesNotFound
        )
        for (check in checks) {
            val code = check()
            if (code != SafetyCodes.OK) return code
        }
        return SafetyCodes.OK
    }
}
