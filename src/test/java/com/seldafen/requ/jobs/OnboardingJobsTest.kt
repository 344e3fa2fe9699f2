package com.seldafen.requ.jobs

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.seldafen.requ.AppDriver
import com.seldafen.requ.R
import com.seldafen.requ.WelcomeActivity
import com.seldafen.requ.features.account.security.AccountSecurityActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.onboarding.OnboardingActivity
import com.seldafen.requ.features.splash.SplashActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The onboarding and account-security jobs (JOBS.md 2, 6-8, 10, 11, 14, 15), each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private var running: AppDriver? = null

    /** The app on a stand-in seeded from seed.json with the [edits] (text replacements) made to it. */
    private fun driver(vararg edits: Pair<String, String>): AppDriver {
        val seed = edits.fold(File("stubs/backend/seed.json").readText()) { text, (old, new) -> check(old in text) { old }; text.replace(old, new) }
        return AppDriver(Json.parseToJsonElement(seed).jsonObject).also { running = it }
    }

    @After fun close() {
        running?.close()
    }

    private val noPhoneCheck = "\"phoneVerificationRequired\": true" to "\"phoneVerificationRequired\": false"

    private fun AppDriver.string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The launcher starts the app again over whatever it shows. */
    private fun AppDriver.restart() = start(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

    private fun AppDriver.back() {
        (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun AppDriver.codesSentTo(phone: String) = emulatorList("verificationCodes").filter { it.text("phoneNumber") == phone }.map { it.text("code") }

    private fun AppDriver.enterCode(code: String) = listOf("One", "Two", "Three", "Four").forEachIndexed { index, box ->
        type("verifyCode:codeBoxCode$box", code[index].toString())
    }

    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content

    /** reachHome: a new user passes the onboarding to Home, the launcher brings them back there, and so does a new sign-in. */
    @Test fun aNewUserReachesHomeAndComesBackToIt() {
        val driver = driver()
        driver.reachHome("ann@example.com")
        driver.restart()
        driver.awaitActivity<HomeActivity>()

        driver.click(driver.string(R.string.tab_profile))
        driver.click(driver.string(R.string.profile_list_item_logout))
        driver.awaitActivity<OnboardingActivity>()
        driver.reachHome("ann@example.com")
        assertEquals(1, driver.codesSentTo("+447911123456").size)
    }

    /** Job 2: with the OnboardingV2 toggle off, the splash sends a new user to the legacy welcome. */
    @Test fun withTheOnboardingToggleOffTheSplashOpensTheLegacyWelcome() {
        val driver = driver("{\"featureKey\": \"ft_onboarding_v2\", \"enabled\": true}" to "{\"featureKey\": \"ft_onboarding_v2\", \"enabled\": false}")
        driver.start().awaitActivity<WelcomeActivity>()
    }

    /** Job 2: a signed-in user whose security check can't be fetched gets the error with a retry, which routes them on. */
    @Test fun theSplashShowsAFailedSecurityCheckWithARetryThatRoutesOn() {
        val driver = driver()
        driver.signInWithGoogle("ann@example.com").awaitActivity<AccountSecurityActivity>()
        driver.backend.stop()
        driver.restart()
        driver.awaitText(driver.string(R.string.error_something_went_wrong_title))
        assertTrue(driver.texts().toString(), driver.shows(driver.string(R.string.error_network_unreachable)))

        driver.backend.start(driver.port)
        driver.click(driver.string(R.string.button_retry))
        driver.awaitActivity<AccountSecurityActivity>()
        driver.awaitText(driver.string(R.string.title_confirm))
    }

    /** Job 6: the entry point asks for the agreement, shows the terms and the privacy policy, and leads to sign-up or log-in. */
    @Test fun theEntryPointShowsTheDocumentsAndLeadsToSignUpOrLogInOnceAgreed() {
        val driver = driver().start()
        driver.click("entryPoint:createButton")
        driver.awaitText(driver.string(R.string.alert_acceptance_of_our_contract_is_mandatory))
        driver.openInApp("By taking part you agree to answer honestly.") { driver.clickLink("Terms of Use") }
        driver.back()
        driver.openInApp("We keep your answers for research only.") { driver.clickLink("Privacy Policy") }
        driver.back()

        driver.click("entryPoint:agreeCheck")
        driver.click("entryPoint:createButton")
        driver.awaitText(driver.string(R.string.login_continue_with_google))
        assertTrue(driver.shows(driver.string(R.string.login_title_create_account)))
        driver.back()
        driver.click("entryPoint:loginButton")
        driver.await("the log-in screen") { driver.shows(driver.string(R.string.login_continue_with_google)).takeIf { it && !driver.shows("Create account") } }
    }

    /** Job 7: an email link is sent, resent, sent to an edited address, and opening it signs the user in and routes them on. */
    @Test fun anEmailLinkSignsTheUserInAndRoutesThemOn() {
        val driver = driver().start()
        driver.click("entryPoint:agreeCheck")
        driver.click("entryPoint:loginButton")
        driver.typeInto(0, "ann@")
        driver.click("login:continueButton")
        driver.awaitText(driver.string(R.string.login_email_invalid))
        driver.typeInto(0, "ann@example.com")
        driver.click("login:continueButton")
        driver.awaitText(driver.string(R.string.email_confirmation_top_bar_title))

        driver.clickLink(driver.string(R.string.email_confirmation_resend_email))
        driver.awaitText(driver.string(R.string.sent_sign_in_link_email_summary))
        assertEquals(2, driver.emulatorList("oobCodes").count { it.text("email") == "ann@example.com" })
        driver.click(driver.string(R.string.email_confirmation_open_email_app))
        assertEquals(Intent.CATEGORY_APP_EMAIL, driver.external.last().let { it.selector ?: it }.categories?.single())

        driver.clickLink(driver.string(R.string.email_confirmation_edit_email_address))
        driver.typeInto(0, "bob@example.com")
        driver.click("login:continueButton")
        driver.awaitText("bob@example.com")
        val link = driver.await("the link sent to bob") { driver.emulatorList("oobCodes").lastOrNull { it.text("email") == "bob@example.com" } }.text("oobLink")
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(driver.app, SplashActivity::class.java))
        driver.awaitActivity<AccountSecurityActivity>()
        driver.awaitText(driver.string(R.string.title_confirm))
    }

    /** Job 8: a cancelled Google account picker leaves the user on the login; a picked account signs them in and routes them on. */
    @Test fun aGoogleSignInRoutesTheUserOnAndACancelledOneDoesNot() {
        val driver = driver().start()
        driver.click("entryPoint:agreeCheck")
        driver.click("entryPoint:loginButton")
        driver.click(driver.string(R.string.login_continue_with_google))
        assertTrue(driver.external.last().component?.className.orEmpty().endsWith("SignInHubActivity"))
        driver.idle()
        assertTrue(driver.top is OnboardingActivity)

        driver.googleAccount = "ann@example.com"
        driver.click(driver.string(R.string.login_continue_with_google))
        driver.awaitActivity<AccountSecurityActivity>()
        driver.awaitText(driver.string(R.string.title_confirm))
        assertTrue(driver.shows("+44"))
    }

    /** Job 10: behind a VPN the user gets the not-supported screen; its retry asks the backend again and says so. */
    @Test fun aUserBehindAVpnGetsTheNotSupportedScreenWithARetry() {
        val driver = driver("\"notSupportedIp\": false" to "\"notSupportedIp\": true")
        driver.signInWithGoogle("ann@example.com").awaitActivity<AccountSecurityActivity>()
        val title = driver.string(R.string.error_vpn_not_permitted_title)
        driver.awaitText(title)
        assertTrue(driver.shows(driver.string(R.string.error_vpn_not_permitted_explanation)))
        driver.click(driver.string(R.string.button_retry))
        driver.await("the retry's alert") { (driver.texts().count { it == title } == 2).takeIf { it } }
        assertTrue(driver.top is AccountSecurityActivity)
    }

    /** Job 11: the phone is confirmed with the code sent to it, after an invalid number, a wrong code, a resend and an edit. */
    @Test fun thePhoneIsConfirmedAfterAWrongCodeAResendAndAnEditedNumber() {
        val driver = driver()
        driver.signInWithGoogle("ann@example.com").awaitActivity<AccountSecurityActivity>()
        driver.typeInto(0, "7700900123")
        driver.click("phoneConfirmation:continueButton")
        driver.awaitText(driver.string(R.string.general_field_alert_invalid))
        driver.typeInto(0, "7911123456")
        driver.click("phoneConfirmation:continueButton")
        driver.awaitText(driver.string(R.string.verify_code_title))
        val code = driver.await("a code") { driver.codesSentTo("+447911123456").singleOrNull() }
        driver.enterCode(code.map { '0' + ('9' - it) }.joinToString(""))
        driver.awaitText("The code does not match")

        val resend = driver.string(R.string.verify_code_resend_sms)
        assertFalse(driver.shows(resend))
        driver.pass(Duration.ofSeconds(60))
        driver.clickLink(resend)
        driver.click(driver.string(R.string.galraLia_action_phoneNumberIsCorrect))
        driver.await("a second code") { driver.codesSentTo("+447911123456").takeIf { it.size == 2 } }

        driver.clickLink(driver.string(R.string.verify_code_edit_phone))
        driver.typeInto(0, "7400123456")
        driver.click("phoneConfirmation:continueButton")
        driver.awaitText(driver.string(R.string.verify_code_title))
        assertTrue(driver.texts().toString(), driver.shows("7400 123456"))
        driver.enterCode(driver.await("the edited number's code") { driver.codesSentTo("+447400123456").singleOrNull() })
        driver.awaitActivity<InitialSurveyHostActivity>()
    }

    /** Job 14: the initial survey's answers are stored and synced to the backend, then the notification step leads Home. */
    @Test fun theInitialSurveyIsAnsweredAndSyncedThenTheNotificationStepLeadsHome() {
        val driver = driver(noPhoneCheck)
        driver.signInWithGoogle("ann@example.com").awaitActivity<InitialSurveyHostActivity>()
        driver.click("25 to 49")
        driver.click("initialSurvey:continueButton")
        driver.awaitText("Your postal code")
        driver.clickIn("initialSurvey:topBar", 1)
        driver.awaitText(driver.string(R.string.error_postal_code_empty))
        driver.typeInto(0, "SW1A 1AA")
        driver.click("initialSurvey:continueButton")
        driver.awaitText("Thank you!")
        driver.click("initialSurvey:continueButton")
        driver.awaitText("When were you born?")
        driver.click("initialSurvey:continueButton")
        driver.awaitText(driver.string(R.string.notification_settings_title))

        val answers = driver.backend.responses("ann@example.com").single().getValue("responseAnswers").jsonArray.map { it.jsonObject }
            .associate { it.text("questionId") to (it.text("answerChoiceId") ?: it.text("responseText")) }
        assertEquals(listOf("101", "103", "105"), answers.keys.toList())
        assertEquals("2", answers["101"])
        assertEquals("SW1A 1AA", answers["103"])
        assertTrue(answers["105"].orEmpty(), Regex("(0[1-9]|1[0-2])[0-9]{4}").matches(answers["105"].orEmpty()))

        // Continue saves only once the settings have loaded.
        driver.awaitText("About 2 a week")
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        driver.click(driver.string(R.string.notification_settings_send))
        driver.awaitActivity<HomeActivity>()
    }

    /** Job 14: an initial survey that the backend can't give is offered with a retry, rather than skipped for good. */
    @Test fun anInitialSurveyThatCannotBeFetchedIsOfferedWithARetry() {
        val driver = driver(noPhoneCheck, "\"initialSurvey\": \"5d1c" to "\"initialSurvey\": \"0d1c")
        driver.signInWithGoogle("ann@example.com").awaitActivity<InitialSurveyHostActivity>()
        driver.awaitText(driver.string(R.string.error_something_went_wrong_title))
    }

    /** Job 15: the notification settings are saved from the onboarding step and again from the profile tab. */
    @Test fun theNotificationSettingsAreSavedFromTheOnboardingAndFromTheProfile() {
        val driver = driver(noPhoneCheck)
        driver.reachHome("ann@example.com")
        assertEquals("""{"shortSurveys":true,"longSurveys":true,"frequency":1}""", driver.backend.notificationSelection("ann@example.com").toString())

        driver.click(driver.string(R.string.tab_profile))
        driver.click(driver.string(R.string.my_profile_list_item_notifications))
        driver.awaitText("About 2 a week")
        driver.click(driver.string(R.string.notification_settings_long_surveys_title))
        driver.click("About 2 a week")
        driver.click(driver.string(R.string.notification_settings_send))
        driver.await("the settings to be saved") { driver.backend.notificationSelection("ann@example.com")?.takeIf { it.text("frequency") == "12" } }
        assertEquals("""{"shortSurveys":true,"longSurveys":false,"frequency":12}""", driver.backend.notificationSelection("ann@example.com").toString())
        driver.awaitText(driver.string(R.string.profile_list_item_logout))
    }
}
