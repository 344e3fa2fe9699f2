package com.seldafen.requ.jobs

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.seldafen.base.charity.CharityDatabase
import com.seldafen.base.legacy_survey.LegacySurveyDatabase
import com.seldafen.base.user.messages.UserMessageDatabase
import com.seldafen.base.user.payment.PaymentOptionDatabase
import com.seldafen.requ.AppDriver
import com.seldafen.requ.AppRunner
import com.seldafen.requ.app.APApp
import com.seldafen.requ.app.notification.APFirebaseMessagingService
import com.seldafen.requ.features.home.HomeActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 3 and 4: the sync workers as the app queues them, and the push messages that FCM delivers. */
@RunWith(AppRunner::class)
// WorkManager's clock is the app's (Robolectric's), so that passing time ends the periodic work's initial delays.
@Config(instrumentedPackages = ["androidx.work"])
class BackgroundJobsTest {
    private val driver = AppDriver()

    @After fun close() = driver.close()

    private val prefs get() = APApp.getPreferences(driver.app)

    /** The states of the unique work [name], once all of it has finished. */
    private fun finished(name: String): List<WorkInfo> = driver.await("$name to run") {
        WorkManager.getInstance(driver.app).getWorkInfosForUniqueWork(name).get().takeIf { it.isNotEmpty() && it.all { work -> work.state.isFinished } }
    }

    private fun notifications(): List<Notification> = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test fun theSyncWorkersRunAsTheAppQueuesThemAndFillItsTables() {
        val home = driver.reachHome("ann@example.com")

        // The sign-in's device sync registered this install with the backend.
        assertEquals(WorkInfo.State.SUCCEEDED, finished("SyncDeviceWorkerOneTime").single().state)
        assertEquals(prefs.getString("REQU_INSTALL_KEY", null), driver.backend.device("ann@example.com")!!["installKey"]!!.jsonPrimitive.content)
        assertNotNull(prefs.getString("REQU_USER_SYNC", null))
        // Home's hourly check synced the user's responses.
        val responseSync = finished("SyncUserResponseWorkerOneTime").single()
        assertEquals(WorkInfo.State.SUCCEEDED, responseSync.state)
        val checked = prefs.getLong("LAST_REGULAR_CHECK_DATE", 0)
        val synced = prefs.getLong("SELNETRA_LAST_SYNC_DATE", 0)

        // Home's periodic work, after its initial delays: charities, payment options, messages and the device.
        driver.pass(Duration.ofMinutes(11))
        val charities = driver.await("the charities") { CharityDatabase(driver.app).get().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Oxfam", "Red Cross"), charities.map { it.CharityName })
        val options = driver.await("the payment options") { PaymentOptionDatabase(driver.app).getAll().takeIf { it.isNotEmpty() } }
        assertTrue(options.map { it.optionName }.toString(), options.map { it.optionName }.containsAll(listOf("Paypal", "Donate")))
        val messages = driver.await("the messages") { UserMessageDatabase(driver.app).getAll().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Welcome"), messages.map { it.msgTitle })
        driver.await("the unread count") { prefs.getLong("REQU_UNREAD_MESSAGE_COUNT", 0).takeIf { it == 1L } }
        driver.await("the periodic device sync") { prefs.getLong("SELNETRA_LAST_SYNC_DATE", 0).takeIf { it > synced } }

        // Opened again within the hour, Home checks nothing anew.
        driver.start()
        driver.await("Home again") { (driver.top as? HomeActivity)?.takeIf { it !== home } }
        repeat(20) { driver.idle(); Thread.sleep(50) }
        assertEquals(checked, prefs.getLong("LAST_REGULAR_CHECK_DATE", 0))
        assertEquals(responseSync.id, finished("SyncUserResponseWorkerOneTime").single().id)
    }

    @Test fun pushMessagesEndInTheCallsTheyAskFor() {
        driver.signInWithGoogle("ann@example.com")
        finished("SyncDeviceWorkerOneTime")
        val service = Robolectric.buildService(APFirebaseMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
            driver.idle()
        }

        // A new token reaches the backend through a device sync; the same token again asks for none.
        service.onNewToken("token-2")
        driver.await("the new token") { driver.backend.device("ann@example.com")?.get("gcmId")?.jsonPrimitive?.content?.takeIf { it == "token-2" } }
        val sync = finished("SyncDeviceWorkerOneTime").single().id
        service.onNewToken("token-2")
        assertEquals(sync, finished("SyncDeviceWorkerOneTime").single().id)
        // A sync-device message asks for one.
        push("syncDevice" to "1")
        driver.await("the asked device sync") { finished("SyncDeviceWorkerOneTime").single().id.takeIf { it != sync } }

        // A standard survey is fetched by the survey worker, stored and notified; a partner survey is notified at once;
        // one that has ended is dropped.
        push("surveyNotificationMsg" to """{"id":"c3a1f0e2-1b2d-4e5f-8a9b-0c1d2e3f4a55","title":"Travel plans","status":"Active","surveyType":"WebView"}""")
        push("surveyNotificationMsg" to """{"id":"5d1c7e1a-4c55-4d0c-9a7e-2f8f3c6b1a01","title":"About you","status":"Expired"}""")
        push("surveyNotificationMsg" to """{"id":"0b6f3a52-6f57-4e8e-9d0c-6a3f4b3c2d11","title":"Coffee","status":"Active","surveyType":"Standard"}""")
        // Another standard survey, while the first is still fetched, is fetched as well.
        push("surveyNotificationMsg" to """{"id":"7e2b9c44-3d1a-4f6b-9c8d-1a2b3c4d5e66","title":"Household","status":"Active","surveyType":"Standard"}""")
        for (survey in listOf("0b6f3a52-6f57-4e8e-9d0c-6a3f4b3c2d11", "7e2b9c44-3d1a-4f6b-9c8d-1a2b3c4d5e66")) {
            assertEquals(WorkInfo.State.SUCCEEDED, finished("SyncGetSurveyWorkerOneTime$survey").single().state)
        }
        assertEquals(setOf("Coffee habits", "Your household"), LegacySurveyDatabase(driver.app).getAll().map { it.title }.toSet())
        driver.await("the survey notifications") {
            notifications().map { it.extras.getString(Notification.EXTRA_TEXT) }.takeIf { it.size == 3 }
        }.let { assertEquals(setOf("Travel plans", "Coffee habits", "Your household"), it.toSet()) }

        // A cash attempt is shown as a toast with its amount.
        push("surveyAttemptMsg" to """{"surveyId":"0b6f3a52-6f57-4e8e-9d0c-6a3f4b3c2d11","amt":0.5,"ccy":"GBP"}""")
        driver.await("the cash toast") { ShadowToast.getTextOfLatestToast()?.takeIf { "You earned 50p" in it } }

        // A passthrough message becomes a notification that carries its action to Home.
        push("actionScene" to "wallet", "actionName" to "open", "gcm.n.e" to "1", "gcm.n.title" to "Paid", "gcm.n.body" to "Your payment is on its way")
        val passthrough = driver.await("the passthrough notification") { notifications().firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Paid" } }
        assertEquals("Your payment is on its way", passthrough.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("wallet", shadowOf(passthrough.contentIntent).savedIntent.getStringExtra("actionScene"))

        // A completion that did not match tells the user so and opens Home, which clears the notifications.
        push("surveyCompletionMsg" to """{"responseType":"Fail"}""")
        driver.await("the completion toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Survey not completed") } }
        driver.awaitActivity<HomeActivity>()
        assertEquals(emptyList<Notification>(), notifications())
    }
}
