/*
 * Sets up the Hilt application and, at startup, configures Firebase Crashlytics and Analytics,
 * then plants two Timber trees so log calls reach both Crashlytics and logcat. Analytics is tagged
 * with the current account mail, and Crashlytics gets custom keys for the system language, radio
 * version and build fingerprint.
 */
package com.fpt.fptdigitaltools

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import com.fpt.fptdigitaltools.features.authentication.domain.provider.AuthenticationProvider
import com.fpt.fptdigitaltools.utils.logs.AppLogcatLogger
import com.fpt.fptdigitaltools.utils.logs.BaseCrashlyticsTree
import com.fpt.fptdigitaltools.utils.logs.BaseLogcatLogger
import com.fpt.fptdigitaltools.utils.logs.CrashlyticsTree
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class FptDigitalToolsApp : Hilt_FptDigitalToolsApp() {

    @Inject
    lateinit var authenticationProvider: AuthenticationProvider

    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Must follow super.onCreate(), because Hilt injects fields there; otherwise the lateinit
        // authenticationProvider is still uninitialized when initLogger reads it.
        initLogger()
    }

    private fun initLogger() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val userId = authenticationProvider.getCurrentAccountMail()
        // A null mail leaves the Analytics user id unset rather than clearing it.
        userId?.let { firebaseAnalytics.setUserId(it) }
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // Timber sends each log call to every planted tree, so messages go to both the Crashlytics
        // tree and the logcat logger.
        Timber.plant(CrashlyticsTree(BaseCrashlyticsTree(FirebaseCrashlytics.getInstance())))
        Timber.plant(AppLogcatLogger(baseLogcatLogger = BaseLogcatLogger()))
        FirebaseCrashlytics.getInstance()
            .setCustomKey("SystemLanguage", Locale.getDefault().language)
        val brandBaseVersion = Build.getRadioVersion()
        // TextUtils.isEmpty is true for both null and "", so the key is written only when the
        // device reports a value.
        if (!TextUtils.isEmpty(brandBaseVersion)) {
            FirebaseCrashlytics.getInstance().setCustomKey("BRANDBASE_VERSION", brandBaseVersion)
        }
        val fingerprint = Build.FINGERPRINT
        if (!TextUtils.isEmpty(fingerprint)) {
            FirebaseCrashlytics.getInstance().setCustomKey("FINGERPRINT", fingerprint)
        }
    }
}
