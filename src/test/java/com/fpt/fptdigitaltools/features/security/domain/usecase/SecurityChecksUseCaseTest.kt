/*
 * Tests SecurityChecksUseCase's order of checks and its time limit. FakeChecks serves as both
 * RootChecker and PackageVerifier and records the index of each check it is asked. run() builds
 * the use case over it, calls executeOnBackground with a limit inside runBlocking, and unwraps the
 * Success. The tests expect the first non-OK code to be returned with later checks skipped, all OK
 * to give OK, and a check slower than the limit to give TIMEOUT_EXPIRED.
 */
package com.fpt.fptdigitaltools.features.security.domain.usecase

import com.fpt.fptdigitaltools.core.model.Result
import com.fpt.fptdigitaltools.features.security.domain.model.SafetyCodes
import com.fpt.fptdigitaltools.features.security.domain.provider.PackageVerifier
import com.fpt.fptdigitaltools.features.security.domain.provider.RootChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityChecksUseCaseTest {

    /** Answers the four checks in order with the given codes, each after sleepMs. */
    private class FakeChecks(
        private val codes: List<SafetyCodes>,
        private val sleepMs: Long = 0
    ) : RootChecker, PackageVerifier {
        /**
         * Indexes in call order; the tests compare this list to the checks they expect to have
         * run.
         */
        val asked = mutableListOf<Int>()

        private fun answer(index: Int): SafetyCodes {
            asked += index
            // Blocks the calling thread, which is how a check that hangs is modelled.
            Thread.sleep(sleepMs)
            return codes[index]
        }

        override fun suNotPresent() = answer(0)
        override fun busyBoxNotPresent() = answer(1)
        override fun forbiddenPackagesNotInstalled() = answer(2)
        override fun forbiddenActivitiesNotFound() = answer(3)
    }

    /**
     * If the use case returns any Result other than Success, the cast fails with
     * ClassCastException.
     */
    private fun run(checks: FakeChecks, limitMs: Long = 2000L): SafetyCodes = runBlocking {
        (SecurityChecksUseCase(checks, checks).executeOnBackground(limitMs) as Result.Success).result
    }

    @Test
    fun `the first finding wins and later checks are not run`() {
        val checks = FakeChecks(
            listOf(
                SafetyCodes.OK,
                SafetyCodes.BUSYBOX_EXECUTABLE_FOUND,
                SafetyCodes.FORBIDDEN_PACKAGE_FOUND,
                SafetyCodes.OK
            )
        )
        assertEquals(SafetyCodes.BUSYBOX_EXECUTABLE_FOUND, run(checks))
        // Check 2 would have returned FORBIDDEN_PACKAGE_FOUND. Because it was never asked, the use
        // case stopped at the first finding.
        assertEquals(listOf(0, 1), checks.asked)
    }

    @Test
    fun `all checks passing gives OK`() {
        val checks = FakeChecks(List(4) { SafetyCodes.OK })
        assertEquals(SafetyCodes.OK, run(checks))
        assertEquals(listOf(0, 1, 2, 3), checks.asked)
    }

    @Test
    fun `a check that hangs past the limit gives TIMEOUT_EXPIRED`() {
        val start = System.currentTimeMillis()
        // Each check sleeps 10 000 ms against a 200 ms limit.
        assertEquals(SafetyCodes.TIMEOUT_EXPIRED, run(FakeChecks(List(4) { SafetyCodes.OK }, 10_000), 200))
        // Under 5 s means the result came back without waiting out even one 10 s sleep.
        assertTrue(System.currentTimeMillis() - start < 5_000)
    }
}
