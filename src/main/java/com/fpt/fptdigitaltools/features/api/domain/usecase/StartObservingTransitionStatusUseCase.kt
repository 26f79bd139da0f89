/*
 * Polls the dongle API repository for a server blessing on the transition input until the answer
 * is PENDING. The background entry wraps the loop's result in Result.Success, and the loop asks
 * once before entering and again after each non-PENDING answer.
 */
package com.fpt.fptdigitaltools.features.api.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.core.model.UseCase
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData
import com.fpt.fptdigitaltools.features.api.domain.repository.DongleApiRepository
import com.fpt.fptdigitaltools.utils.logs.AppLog

import javax.inject.Inject

import kotlinx.coroutines.delay

class StartObservingTransitionStatusUseCase @Inject constructor(
    private val dongleApiRepository: DongleApiRepository
) : UseCase<Boolean, TransitionInputData>() {

    companion object {
        /**
         * Delay multiplier applied after each wait; at 1 the interval stays fixed.
         */
        private const val BACKOFF_FACTOR = 1
        /**
         * Wait in milliseconds after a successful answer that is not PENDING.
         */
        private const val BASE_REQUEST_TIME: Long = 30000

        private const val TAG = "StartObservingTransitionStatusUseCase"
    }

    override suspend fun executeOnBackground(params: TransitionInputData): Result<Boolean> {
        // The loop returns only after a PENDING answer, so the wrapped value is always true.
        return Result.Success(cycleCheckForTransitionPending(params))
    }

    private suspend fun cycleCheckForTransitionPending(param: TransitionInputData): Boolean {
        var backoffFactor = BACKOFF_FACTOR
        var delay = BASE_REQUEST_TIME
        var serverBlessingResult = dongleApiRepository.askForServerBlessing(param)
        do {
            var pendingOrNot = false
            if (serverBlessingResult is Result.Success) {
                AppLog.d(TAG, "Blessing: ${serverBlessingResult.result}")

                pendingOrNot = serverBlessingResult.result == BlessingOutput.PENDING

                if (!pendingOrNot) {
                    delay(delay)
                    // For example, 30000 * 1 keeps the next wait at 30000 ms.
                    delay *= backoffFactor
                }
            } else if (serverBlessingResult is Result.Error) {
                AppLog.e(TAG, "Observing transition status error: ${serverBlessingResult.error}")
            }

            if (pendingOrNot) {
                break
            }

            // keep asking the server for a blessing until the result is PENDING
            serverBlessingResult = dongleApiRepository.askForServerBlessing(param)
        } while (true)
        return true
    }
}
