package com.fpt.fptdigitaltools.features.security.data.provider

import android.content.Context
import android.content.pm.PackageManager

import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes
import com.fpt.fptdigitaltools.features.security.domain.provider.PackageVerifier

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PackageVerifierImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PackageVerifier {

    private val forbiddenPackages = listOf(
        "com.noshufou.android.su",
        "com.thirdparty.superuser",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.zachspong.temprootremovejb",
        "com.ramdroid.appquarantine"
    )

    /**
     * Packages of applications that are only checked for by their package name.
     */
    private val rootOnlyApplication = listOf(
        "eu.chainfire.stickmount",
        "eu.chainfire.mobileodin.pro",
        "eu.chainfire.liveboot",
        "eu.chainfire.pryfi",
        "eu.chainfire.adbd",
        "eu.chainfire.recently",
        "eu.chainfire.flash",
        "eu.chainfire.stickmount.pro",
        "eu.chainfire.triangleaway",
        "org.adblockplus.android"
    )

    /**
     * Fragments matched, ignoring case, against every installed package name.
     */
    private val forbiddenPackagesHolder = listOf(
        "chainfire"
    )

    override fun forbiddenPackagesNotInstalled(): SafetyCodes {
        // With flag 0 no extra metadata is requested. If the list is empty, the loop never runs
        // and the result is OK.
        for (applicationInfo in context.packageManager.getInstalledApplications(0)) {
            val packageName = applicationInfo.packageName
            // Checks run in this order for each package and the first hit ends the scan. For
            // example, "eu.chainfire.supersu" contains "chainfire", so it reports
            // FORBIDDEN_PACKAGE_HOLDER_FOUND rather than FORBIDDEN_PACKAGE_FOUND.
            if (forbiddenPackagesHolder.any {
                    packageName.contains(
                        it,
                        ignoreCase = true
                    )
                }) return SafetyCodes.FORBIDDEN_PACKAGE_HOLDER_FOUND
            if (rootOnlyApplication.contains(packageName)) return SafetyCodes.ROOT_ONLY_APP_FOUND
            if (forbiddenPackages.contains(packageName)) return SafetyCodes.FORBIDDEN_PACKAGE_FOUND
        }
        return SafetyCodes.OK
    }

    override fun forbiddenActivitiesNotFound(): SafetyCodes {
        val pm = context.packageManager
        try {
            pm.getPackageInfo("com.android.settings", PackageManager.GET_ACTIVITIES)
                .activities?.forEach {
                    // The activity name is compared ignoring case against the full name
                    // "com.android.settings.cyanogenmod.Superuser".
                    if (it.name.equals(
                            "com.android.settings" + '.' + "cyanogenmod.Superuser",
                            true
                        )
                    ) {
                        return SafetyCodes.FORBIDDEN_ACTIVITY_FOUND
                    }
                }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the settings package is missing, that counts as no finding, not as an error.
            return SafetyCodes.OK
        }
        return SafetyCodes.OK
    }
}
