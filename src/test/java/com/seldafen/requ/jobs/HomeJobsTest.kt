package com.seldafen.requ.jobs

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import com.j256.ormlite.dao.DaoManager
import com.seldafen.base.app.database.APDatabaseHelper
import com.seldafen.base.legacy_survey.user_response.UserResponseDb
import com.seldafen.requ.AppDriver
import com.seldafen.requ.AppRunner
import com.seldafen.requ.app.APApp
import com.seldafen.base.Constants
import java.time.Duration
import com.seldafen.requ.R
import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.splash.SplashActivity
import com.seldafen.requ.features.verification.VerificationActivity
import app.navigation.Destination
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Home jobs (JOBS.md 13, 16-21): the shell, the Surveys tab and what opens from it, each from the app's start against the stand-in. */
@RunWith(AppRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class HomeJobsTest {
    private var driver: AppDriver? = null

    @After fun close() { driver?.close() }

    /** The stand-in's seed with [user]'s security changed and [toggles] switched on. */
    private fun seed(security: Map<String, JsonElement> = emptyMap(), vararg toggles: String): JsonObject {
        val seed = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        val user = seed.getValue("user").jsonObject
        val featureToggles = seed.getValue("featureToggles").jsonArray.map { it.jsonObject }
            .map { if ((it["featureKey"] as JsonPrimitive).content in toggles) JsonObject(it + ("enabled" to JsonPrimitive(true))) else it }
        return JsonObject(seed + mapOf("featureToggles" to JsonArray(featureToggles),
            "user" to JsonObject(user + ("security" to JsonObject(user.getValue("security").jsonObject + security)))))
    }

    /** A user whose location and device checks have passed. */
    private val verified = mapOf("locationRequired" to JsonPrimitive(false), "additionalChecks" to JsonObject(emptyMap()))

    private fun home(seed: JsonObject? = null, email: String = "ann@example.com"): AppDriver =
        AppDriver(seed).also { driver = it }.apply { reachHome(email) }

    private fun AppDriver.served(call: String) = backend.served[call] ?: 0

    /** The responses the app keeps in its database. */
    private fun AppDriver.storedResponses(): List<UserResponseDb> =
        DaoManager.createDao(APDatabaseHelper.create(app).connectionSource, UserResponseDb::class.java).queryForAll()

    /** Pulls the screen's content down with a finger, as to refresh it. */
    private fun AppDriver.pullDown() {
        val view = top!!.window.decorView
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        fun touch(action: Int, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, view.height / 4f + step * 60f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
    }

    /** Starts the app's Home as the system does for [intent] (a link the manifest routes there, or a notification's intent). */
    private fun AppDriver.open(intent: Intent): HomeActivity {
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        start(intent.setClassName(app, target))
        return awaitActivity()
    }

    @Test fun homeShowsFourTabsAndStartsOnTheTabThatALinkANotificationOrAnExtraNames() {
        val driver = home(seed(verified))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.awaitText("50p")
        listOf("Wallet" to "Your balance", "Invite" to "Invite friends and earn", "Profile" to "Log out", "Surveys" to "50p").forEach { (tab, shown) ->
            driver.click(tab)
            driver.awaitText(shown)
        }

        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://dl.surveyapp.example/invite")))
        driver.awaitText("Invite friends and earn")
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://dl.surveyapp.example/messages")))
        driver.awaitText(driver.app.getString(R.string.support_empty_title))
        // A notification's extras name the scene.
        driver.open(Intent(driver.app, HomeActivity::class.java).putExtra("actionScene", "Settings").putExtra("actionName", "profile"))
        driver.awaitText("Log out")
        driver.open(HomeActivity.createIntent(driver.app, Destination.TabDestination.TabWallet))
        driver.awaitText("Your balance")
        // A link to a path the app has no tab for starts on the Surveys tab.
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://dl.surveyapp.example/nowhere")))
        driver.awaitText("50p")
        assertFalse(driver.shows("Your balance"))
    }

    @Test fun surveysTabListsTheSurveysUnderTheBalanceWelcomesTheNewUserAndRefreshes() {
        val driver = home(seed(verified))
        driver.awaitText(driver.app.getString(R.string.welcome_dialog_text, "25p"))
        // The balance waits for the welcome to be dismissed.
        assertFalse(driver.shows("£1.75"))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        // The seed's £1.50 and the initial survey's 25p; that survey, answered, is listed no more.
        driver.awaitText("£1.75")
        driver.awaitText("30p")
        driver.awaitText("50p")
        driver.scrollToEnd()
        driver.awaitText("£1.20")

        val listed = driver.served("GET getUserActiveSurveys")
        val balances = driver.served("GET v2/user/balance")
        driver.pullDown()
        driver.await("the list and balance fetched again") {
            (driver.served("GET getUserActiveSurveys") > listed && driver.served("GET v2/user/balance") > balances).takeIf { it }
        }
        driver.awaitText("50p")
    }

    @Test fun anEmptySurveyListOffersSurveyNotifications() {
        val seed = seed(verified)
        // Only the initial survey, which the user answers on the way to Home.
        val initial = seed.getValue("surveys").jsonArray.filter { it.jsonObject["id"] == seed["initialSurvey"] }
        val driver = home(JsonObject(seed + ("surveys" to JsonArray(initial))))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.awaitText(driver.app.getString(R.string.surveys_empty_title))
        // Notifications were allowed on the way to Home, so the offer to turn them on takes no tap.
        driver.click(driver.app.getString(R.string.surveys_empty_notify_button))
        assertFalse(driver.shows(driver.app.getString(R.string.notification_settings_title)))
        // The user turns them off in the system settings and comes back to the app, which reads the permission as it resumes.
        shadowOf(driver.app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        driver.start(Intent(driver.app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        driver.awaitActivity<HomeActivity>()
        driver.awaitText(driver.app.getString(R.string.surveys_empty_title))
        driver.click(driver.app.getString(R.string.surveys_empty_notify_button))
        driver.awaitText(driver.app.getString(R.string.notification_settings_title))
    }

    @Test fun theVerifyPromptOpensTheLocationCheckWhichPlayServicesStopUnderTheHost() {
        val driver = home()
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.awaitText("£1.75")
        assertFalse(driver.shows("50p"))
        driver.click(driver.app.getString(R.string.surveys_verification_button))
        driver.awaitActivity<VerificationActivity>()
        driver.clickView(R.id.locate_btn)
        // Play services' location-settings check fails under Robolectric: the screen offers to try again.
        driver.awaitText(driver.app.getString(R.string.error_location_check))
        val fetched = driver.served("GET getVerificationStatus")
        driver.click(driver.app.getString(R.string.snackbar_action))
        driver.await("the status fetched again") { (driver.served("GET getVerificationStatus") > fetched).takeIf { it } }
        driver.awaitText(driver.app.getString(R.string.verification_locate))
        assertEquals(0, driver.served("POST verifySecurityStatus"))
    }

    @Test fun aUserWithOnlyDeviceChecksIsVerifiedFromThePromptAndSeesTheSurveys() {
        val driver = home(seed(mapOf("locationRequired" to JsonPrimitive(false))))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.click(driver.app.getString(R.string.surveys_verification_button))
        driver.await("the device checks sent") { (driver.served("POST verifySecurityStatus") == 1).takeIf { it } }
        driver.awaitActivity<HomeActivity>()
        driver.awaitText("50p")
    }

    @Test fun surveysAreTakenNativelyWithBranchingOrOnThePartnersPageAndCreditedAsTheirOutcome() {
        val driver = home(seed(verified))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.click("50p")
        driver.awaitActivity<DisplayQuestionAnswersActivity>()
        driver.awaitText("Cups of coffee a day?")
        // Next with no choice stays on the question.
        driver.click("Next")
        driver.awaitText("Cups of coffee a day?")
        driver.click("One or two")
        driver.click("Next")
        driver.awaitText("Which do you buy?")
        driver.click("Beans")
        driver.click("Capsules")
        driver.click("Next")
        driver.awaitText(driver.app.getString(R.string.survey_result_success_text))
        driver.click(driver.app.getString(R.string.ok))
        driver.awaitActivity<HomeActivity>()
        driver.await("the survey gone from the list") { driver.shows("50p").not().takeIf { it } }
        // The credit shows once the response has reached the backend, as the list is pulled down.
        driver.await("the response sent") { (driver.served("POST insertUserResponse") == 2).takeIf { it } }
        driver.pullDown()
        driver.awaitText("£2.25")

        driver.click("£1.20")
        val survey = driver.awaitActivity<DisplayQuestionAnswersActivity>()
        val page = survey.findViewById<WebView>(R.id.webview)
        assertEquals("https://surveys.example/travel-3", shadowOf(page).lastLoadedUrl)
        // The partner's page ends the survey by sending the user to its outcome.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://surveys.polls.example/earlyscreenout.html")
        driver.awaitText(driver.app.getString(R.string.survey_result_screened_out_text))
        driver.click(driver.app.getString(R.string.ok))
        driver.awaitActivity<HomeActivity>()
        driver.await("the partner survey gone from the list") { driver.shows("£1.20").not().takeIf { it } }
        assertTrue(driver.shows("£2.25"))
        // Beside the initial survey's, answered on the way to Home; the app syncs them in its background work (a
        // response stored while a one-time sync is pending waits for the daily one).
        driver.pass(Duration.ofDays(1))
        driver.await("the three responses synced") {
            driver.storedResponses().takeIf { responses -> responses.size == 3 && responses.all { it.syncStatus == "Y" } }
        }.let { responses -> assertEquals(listOf("EARLY_SCREENOUT", "F", "F"), responses.mapNotNull { it.responseType }.sorted()) }
        // Each is kept once (syncs that overlap may send one again, which the backend refuses as a conflict).
        assertEquals(3, driver.backend.responses("ann@example.com").size)
    }

    @Test fun aProfilingSurveyOpensInTheAppWithItsToggleOn() {
        val driver = home(seed(verified, "ft_survey_profiling_v2"))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.click("30p")
        driver.awaitText("Your household")
        assertTrue(driver.top is HomeActivity)
        driver.back()
        driver.awaitText("50p")
        // A survey from another source still opens the survey screen.
        driver.click("50p")
        driver.awaitActivity<DisplayQuestionAnswersActivity>()
        driver.awaitText("Cups of coffee a day?")
    }

    @Test fun theReferralTermsOpenInTheDocumentSheet() {
        val driver = home(seed(verified))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        driver.click("Invite")
        driver.awaitText("You get 50p and your friend gets 25p")
        // The terms open in the app once it has fetched them, before that on the web: the user taps again.
        driver.openInApp("You earn a reward for each friend who completes a survey.") { driver.click(driver.app.getString(R.string.invite_terms_read_btn)) }
        driver.back()
        driver.await("the sheet closed") { driver.shows("Referral terms").not().takeIf { it } }
        driver.click(driver.app.getString(R.string.invite_terms_read_btn))
        driver.awaitText("Referral terms")
        driver.click("Close")
        driver.await("the sheet closed") { driver.shows("Referral terms").not().takeIf { it } }
    }

    @Test fun theMessagesSheetListsTheUsersMessagesAndTheUnreadCountFollows() {
        val driver = home(seed(verified))
        driver.click(driver.app.getString(R.string.welcome_dialog_button))
        val prefs = APApp.getPreferences(driver.app)
        driver.clickIcon()
        driver.awaitText(driver.app.getString(R.string.support_empty_title))
        driver.click("Close")
        // Home has the messages fetched a minute after it starts.
        driver.pass(Duration.ofMinutes(1))
        driver.await("the messages fetched") { (driver.served("GET getUserNotifications") == 1).takeIf { it } }
        driver.await("one unread message") { (prefs.getLong(Constants.Prefs.KEY_UNREAD_MESSAGES, 0) == 1L).takeIf { it } }
        driver.clickIcon()
        driver.awaitText("Thanks for joining. Your first surveys are waiting.")
        assertEquals(0L, prefs.getLong(Constants.Prefs.KEY_UNREAD_MESSAGES, -1))
        driver.click("Close")
        driver.await("the sheet closed") { driver.shows("Thanks for joining").not().takeIf { it } }
    }
}
