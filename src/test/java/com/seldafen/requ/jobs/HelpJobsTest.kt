/*
 * Checks both help flows, chosen by the ft_help_v2 toggle in a seed built from the backend's seed
 * file. seed rewrites that JSON so one survey sits on a profile quota, the toggle is on or off,
 * and the user needs no location or extra checks. Each test gives its seed to a new AppDriver,
 * kept in a nullable field so close can shut it down. Both tests first open a survey, so the help
 * screens have a started survey to list.
 */
package com.seldafen.requ.jobs

import com.seldafen.requ.AppDriver
import com.seldafen.requ.R
import com.seldafen.requ.features.help.HelpSelectSurveyActivity
import com.seldafen.requ.features.help.LegacyHelpActivity
import com.seldafen.requ.features.help.LegacyHelpActivitySub
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** JOBS.md 33 and 34: Help V2, and the legacy help that the HelpV2 toggle chooses when it is off. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    /**
     * The field is nullable because each test builds its own driver from its own seed. close does
     * nothing when no driver was built.
     */
    private var driver: AppDriver? = null

    @After fun close() { driver?.close() }

    /** The seed with its user verified, who may open a survey, "Coffee habits" on a profile quota, and Help V2 on or off. */
    private fun seed(helpV2: Boolean): JsonObject {
        // The path is resolved against the working directory the tests run in.
        val given = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        // Only the survey titled Coffee habits gets dbQuotaId; the others pass through unchanged.
        // Map plus pair yields a new map in which the pair replaces any existing key.
        val surveys = (given["surveys"] as JsonArray).map { survey ->
            if (survey.jsonObject["title"]!!.jsonPrimitive.content == "Coffee habits") JsonObject(survey.jsonObject + ("dbQuotaId" to JsonPrimitive("PROFILE"))) else survey
        }
        // surveys is replaced in a copy, and the toggles below are read from that copy.
        val seed = JsonObject(given + ("surveys" to JsonArray(surveys)))
        // Only ft_help_v2 gets its enabled value set. If no toggle has that key, the list is left
        // as it is, and a missing featureToggles array makes the cast throw.
        val toggles = (seed["featureToggles"] as JsonArray).map { toggle ->
            if (toggle.jsonObject["featureKey"]!!.jsonPrimitive.content == "ft_help_v2") JsonObject(toggle.jsonObject + ("enabled" to JsonPrimitive(helpV2))) else toggle
        }
        val user = seed["user"]!!.jsonObject
        // locationRequired false with empty additionalChecks makes the user verified, so the
        // Surveys tab lists the surveys.
        val security = JsonObject(user["security"]!!.jsonObject + mapOf("locationRequired" to JsonPrimitive(false), "additionalChecks" to JsonObject(emptyMap())))
        // In map plus map, the right side's entries win, so the new toggles and user replace the
        // seed's own.
        return JsonObject(seed + mapOf("featureToggles" to JsonArray(toggles), "user" to JsonObject(user + ("security" to security))))
    }

    /** Opens "Coffee habits" and leaves it: the help's survey list holds the surveys the user has opened (DisplayQuestionAnswersActivity dates a survey's start). */
    private fun AppDriver.openASurvey() {
        // This dismisses the welcome dialog by its button's resource text, then opens the survey
        // listed at 50p.
        click(app.getString(R.string.welcome_dialog_button))
        click("50p")
        awaitText("Cups of coffee a day?")
        // Opening the survey and going back from its first question is enough to count it as
        // opened.
        back()
    }

    @Test fun helpV2ShowsCategoriesAnswersAndMyCases() {
        // also stores the driver in the field, so close still runs if the test fails. The local
        // val shadows the field.
        val driver = AppDriver(seed(helpV2 = true)).also { driver = it }
        driver.reachHome("ann@example.com")
        driver.openASurvey()
        driver.click("Profile")
        driver.click("Help")
        driver.awaitText("My cases")
        driver.click("Payments")
        driver.click("When am I paid?")
        driver.awaitText("Payments are sent within five working days.")
        driver.back()
        driver.click("Is there a fee?")
        driver.awaitText("Some payment options take a small fee, shown before you cash out.")
        driver.back()
        driver.back()
        // A survey question lists the surveys the user has opened (picking one is the first commit's placeholder).
        driver.click("Surveys")
        driver.click("A survey did not credit me")
        driver.awaitText("50p")
        // The surveys at 30p and £1.20 were never opened, so the list must not show them.
        assertFalse(driver.shows("30p") || driver.shows("£1.20"))
        driver.back()
        driver.back()
        driver.click("My cases")
        driver.awaitText("My PayPal payment has not arrived yet.")
    }

    @Test fun legacyHelpSendsACaseAndListsIt() {
        val driver = AppDriver(seed(helpV2 = false)).also { driver = it }
        driver.reachHome("bob@example.com")
        driver.openASurvey()
        driver.click("Profile")
        driver.click("Help")
        driver.awaitActivity<LegacyHelpActivity>()
        driver.click("Payments")
        driver.click("Is there a fee?")
        driver.awaitActivity<LegacyHelpActivitySub>()
        driver.awaitText("Some payment options take a small fee, shown before you cash out.")
        // No details typed: nothing is sent.
        driver.click("Send")
        assertTrue(driver.top is LegacyHelpActivitySub)
        driver.typeInto(0, "Which fee does Skrill take?")
        driver.click("Send")
        driver.awaitActivity<LegacyHelpActivity>()
        // The toast is read straight after the list screen returns, so it is the latest one.
        assertEquals("Your help request was sent.", ShadowToast.getTextOfLatestToast())
        driver.back()

        // A survey question asks for one of the surveys the user has started.
        driver.click("Surveys")
        driver.click("A survey did not credit me")
        driver.awaitText("Tell us which survey and we will look into it.")
        // No survey picked: nothing is sent.
        driver.click("Send")
        assertTrue(driver.top is LegacyHelpActivitySub)
        // The picker lists only the opened survey. Tapping its 50p row brings the pick back to the
        // form, which can then send.
        driver.click("Select survey")
        driver.awaitActivity<HelpSelectSurveyActivity>()
        assertFalse(driver.shows("30p") || driver.shows("£1.20"))
        driver.awaitText(driver.app.getString(R.string.profile_survey))
        driver.click("50p")
        driver.awaitActivity<LegacyHelpActivitySub>()
        driver.click("Send")
        driver.awaitActivity<LegacyHelpActivity>()
        driver.back()

        driver.click("My cases")
        driver.awaitText("A survey did not credit me: Coffee habits")
        driver.awaitText("Which fee does Skrill take?")
        // Cases in both states are listed. Opening a case shows its thread instead of the list, so
        // the other case's text must be gone.
        assertTrue(driver.shows("Open") && driver.shows("Closed"))
        driver.click("When am I paid?")
        driver.awaitText("It was sent on 3 December; PayPal shows it now.")
        assertFalse(driver.shows("Which fee"))
    }
}
