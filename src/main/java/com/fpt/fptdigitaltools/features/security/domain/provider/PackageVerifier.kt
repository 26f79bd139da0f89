package com.fpt.fptdigitaltools.features.security.domain.provider

import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes

/**
 * Looks for installed root tools; each check answers SafetyCodes.OK or what it found.
 */
interface PackageVerifier {
    fun forbiddenPackagesNotInstalled(): SafetyCodes
    fun forbiddenActivitiesNotFound(): SafetyCodes
}
