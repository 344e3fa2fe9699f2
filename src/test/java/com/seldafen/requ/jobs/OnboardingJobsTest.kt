package com.seldafen.requ.jobs

import android.content.Intent
import com.seldafen.requ.AppDriver
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding and account-security jobs (JOBS.md 2, 6-8, 10, 11, 14, 15), each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val driver = AppDriver()

    @After fun close() = driver.close()

    /** The launcher starts the app again over whatever it shows. */
    private fun AppDriver.restart() = start(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

    @Test fun aNewUserReachesHomeAndComesBackToIt() {
        driver.reachHome("ann@example.com")
        assertTrue(driver.backend.notificationSelection("ann@example.com") != null)

        driver.restart()
        driver.awaitActivity<HomeActivity>()
        assertEquals(1, driver.emulatorList("verificationCodes").size)
    }
}
