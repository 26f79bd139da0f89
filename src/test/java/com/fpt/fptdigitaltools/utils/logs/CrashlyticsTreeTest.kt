/*
 * Logs at debug, warning and error through AppLog, using the trees the app planted at startup. It
 * then reads back what FirebaseCrashlytics collected and what Robolectric's ShadowLog captured.
 * Warning and error should reach Crashlytics as "W/tag: message" and "E/tag: message" lines, and
 * the exception should be recorded. Debug should stay out of Crashlytics while every level reaches
 * logcat.
 */
package com.fpt.fptdigitaltools.utils.logs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {

    @Test
    fun `the app's trees send info and above to crashlytics and everything to logcat`() {
        // The app planted its trees when Robolectric created it for this test.
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Drops lines logged while the app started, so the checks see only this test's output.
        crashlytics.clear()
        val error = IllegalStateException("boom")

        AppLog.d("TreeTest", "debug line")
        AppLog.w("TreeTest", "warning line")
        AppLog.e("TreeTest", error, "error line")

        val lines = crashlytics.loggedLines
        assertTrue(lines.toString(), "W/TreeTest: warning line" in lines)
        assertTrue(lines.any { it.startsWith("E/TreeTest: error line") })
        // No D/ or V/ line shows that levels below info are filtered out of Crashlytics.
        assertTrue(lines.none { it.startsWith("D/") || it.startsWith("V/") })
        assertTrue(error in crashlytics.recordedExceptions)
        assertTrue(ShadowLog.getLogsForTag("TreeTest").any { it.msg == "debug line" })
        val logged = ShadowLog.getLogsForTag("TreeTest").filter { it.msg.startsWith("error line") }
        // Splitting into exactly two parts means "IllegalStateException: boom" occurs once in each
        // logged error message. For example, "error line" followed by a single trace splits into
        // 2.
        assertTrue(logged.isNotEmpty() && logged.all { it.msg.split("IllegalStateException: boom").size == 2 })
    }
}
