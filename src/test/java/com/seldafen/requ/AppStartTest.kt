/*
 * Starts the app from its splash screen against a local backend and checks that a new user reaches
 * onboarding with its create-account and log-in choices. The constructor starts the backend and
 * sets the API base URL property before any activity is built, and close undoes both. await drives
 * the main looper between polls, because the screens wait on network calls made on other threads.
 */
package com.seldafen.requ

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.shownTexts
import com.seldafen.base.Constants
import com.seldafen.base.testFirebaseAuth
import com.seldafen.requ.features.onboarding.OnboardingActivity
import com.seldafen.requ.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend()

    init {
        // start(0) takes any free port and returns it, so the URL names the real port; this must
        // run before an activity reads the property.
        System.setProperty(Constants.API_BASE_URL_PROPERTY, "http://127.0.0.1:${backend.start(0)}/api/")
        // What the manifest's FirebaseInitProvider does when a device starts the app;
        // Robolectric starts no content providers.
        testFirebaseAuth(app)
    }

    @After fun close() {
        // Stopping the server and clearing the property keep the next test from reaching this
        // one's backend.
        backend.stop()
        System.clearProperty(Constants.API_BASE_URL_PROPERTY)
    }

    /** Runs the main looper until [done] holds; the app's network calls run on other threads. */
    private fun <T : Any> await(done: () -> T?): T {
        // 200 polls with 25 ms sleeps give the condition about five seconds, plus idle time,
        // before "timed out".
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null result leaves the whole function through a non-local return out of the
            // repeat lambda.
            done()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    @Test fun aNewUserGoesFromTheSplashToTheOnboardingEntryPoint() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity is null until the splash starts its successor, so await keeps idling
        // until then.
        val next: Intent = await { shadowOf(splash).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)

        val onboarding: Activity = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        // takeIf turns an empty list into null, so a screen not yet drawn keeps await polling.
        val texts = await { shownTexts(onboarding.window.decorView).takeIf { it.isNotEmpty() } }
        println("First screen: $texts")
        assertTrue(texts.toString(), texts.containsAll(listOf("Create account", "Log in")))
    }
}
