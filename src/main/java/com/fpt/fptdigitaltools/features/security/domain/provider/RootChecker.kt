package com.fpt.fptdigitaltools.features.security.domain.provider

import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes

/**
 * Looks for signs of a rooted device; each check answers SafetyCodes.OK or what it found.
 */
interface RootChecker {
    fun suNotPresent(): SafetyCodes
    fun busyBoxNotPresent(): SafetyCodes
}
