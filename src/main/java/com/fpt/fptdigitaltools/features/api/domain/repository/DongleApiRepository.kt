/*
 * Declares the suspend calls to the dongle server: token, dongle info by serial, blessing request
 * and transition feedback. The use cases here call obtainAuthenticationToken first and stop when
 * it returns false.
 */
package com.fpt.fptdigitaltools.features.api.domain.repository

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.api.domain.model.BlessingOutput
import com.fpt.fptdigitaltools.features.api.domain.model.DongleInfo
import com.fpt.fptdigitaltools.features.api.domain.model.TransitionInputData

/**
 * The dongle API: a token must be obtained before the other calls.
 */
interface DongleApiRepository {
    /**
     * False makes the use cases return CannotGetToken without making the call that follows.
     */
    suspend fun obtainAuthenticationToken(): Boolean
    suspend fun getDongleInfo(serial: String): Result<DongleInfo>
    suspend fun askForServerBlessing(transitionInput: TransitionInputData): Result<BlessingOutput>
    suspend fun sendFeedback(transitionInput: TransitionInputData): Result<Boolean>
}
