package com.seldafen.requ.jobs

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.gift.CountryPickerFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker
import com.seldafen.requ.AppDriver
import com.seldafen.requ.R
import com.seldafen.requ.SecurityCheckActivity
import com.seldafen.requ.WelcomeActivity
import com.seldafen.requ.app.APApp
import com.seldafen.requ.features.home.HomeActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Jobs 9 and 12: the older onboarding that the splash chooses when the OnboardingV2 toggle is off. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class LegacyOnboardingJobsTest {
    private val driver = AppDriver(seedWithOnboardingV2Off())

    @After fun close() = driver.close()

    /** Job 9: the terms open in the browser and must be ticked; then FirebaseUI's Google sign-in signs the user in and the security check follows. */
    @Test fun legacyWelcomeTakesTheTermsAndSignsIn() {
        val welcome = driver.start().awaitActivity<WelcomeActivity>()
        driver.googleAccount = "ada@example.com"
        val terms = welcome.findViewById<TextView>(R.id.txtTermsOfService)!!
        (terms.text as Spanned).getSpans(0, terms.text.length, URLSpan::class.java).first().onClick(terms)
        assertEquals("https://surveys.example/docs/userterms.html", driver.await("the terms") { driver.external.lastOrNull() }.dataString)

        driver.click("Accept and sign in")
        assertEquals("Please accept the terms to continue.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)

        driver.clickView(R.id.checkbox_terms_accept)
        driver.click("Accept and sign in")
        driver.awaitActivity<SecurityCheckActivity>()
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals("ada@example.com", APApp.getPreferences(driver.app).getString("REQU_ACCOUNT_EMAIL", null))
    }

    /** Job 12: a GB number gets a code; cancel goes back to the picker; a wrong code is refused, the right one verifies the phone. */
    @Test fun legacySecurityCheckVerifiesThePhone() {
        driver.signInOnLegacyWelcome("grace@example.com")
        driver.typeInto(0, "7400 123456")
        driver.click("Receive code")
        driver.awaitText("We will send a code to +447400123456.")

        // Cancel checks the account twice, and each answer puts up a new picker: the number goes into the second.
        val pickers = AtomicInteger()
        (driver.top as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is CountryPickerFragment) pickers.incrementAndGet()
            }
        }, false)
        driver.click("Cancel")
        driver.await("the second picker") { (pickers.get() == 2).takeIf { it } }
        driver.typeInto(0, "7812 345678")
        driver.click("Receive code")
        driver.awaitText("We will send a code to +447812345678.")

        driver.typeInto(0, "000000")
        driver.click("Verify code")
        driver.awaitText("The code does not match")
        driver.click("OK")

        driver.typeInto(0, driver.codeSentTo("+447812345678"))
        driver.click("Verify code")
        driver.awaitActivity<HomeActivity>()
        assertFalse(APApp.getPreferences(driver.app).getBoolean("REQU_PHONE_VERIFY_REQ", true))
    }

    /** Job 12: the picker comes up on the user's country and takes a GB number; a short one gets the field's error and no code. Then sign-out. */
    @Test fun legacyPickerTakesANumberOfTheUsersCountry() {
        driver.signInOnLegacyWelcome("alan@example.com")
        val picker = driver.await("the country picker") { driver.top?.findViewById<CountryCodePicker>(R.id.ccpicker) }
        val field = driver.top!!.findViewById<EditText>(R.id.editTxtPhoneNumber)!!
        assertEquals("GB", picker.selectedCountryNameCode)

        driver.typeInto(0, "7955 12")
        assertEquals("Please enter a valid phone number.", field.error)
        driver.click("Receive code")
        driver.typeInto(0, "7955 123456")
        assertNull(field.error)
        assertTrue(picker.isValidFullNumber)
        driver.click("Receive code")
        driver.awaitText("We will send a code to +447955123456.")
        assertEquals("+447955123456", driver.emulatorList("verificationCodes").single()["phoneNumber"]?.jsonPrimitive?.content)

        // Sign out (FirebaseUI's) leaves the check for the welcome.
        driver.click("Sign out")
        driver.awaitActivity<WelcomeActivity>()
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun seedWithOnboardingV2Off(): JsonObject {
        val seed = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        val toggles = seed.getValue("featureToggles").jsonArray.map { toggle ->
            if (toggle.jsonObject["featureKey"]?.jsonPrimitive?.content != "ft_onboarding_v2") toggle
            else JsonObject(toggle.jsonObject + ("enabled" to JsonPrimitive(false)))
        }
        return JsonObject(seed + ("featureToggles" to JsonArray(toggles)))
    }
}

/** From the app's start, the legacy welcome's terms and Google sign-in, to the security check's country picker. */
private fun AppDriver.signInOnLegacyWelcome(email: String) {
    start().awaitActivity<WelcomeActivity>()
    googleAccount = email
    clickView(R.id.checkbox_terms_accept)
    click("Accept and sign in")
    awaitActivity<SecurityCheckActivity>()
    awaitText("Receive code")
}

private fun AppDriver.codeSentTo(phone: String): String =
    emulatorList("verificationCodes").last { it["phoneNumber"]?.jsonPrimitive?.content == phone }.getValue("code").jsonPrimitive.content

/**
 * The device has Play services: FirebaseUI's start-up check passes as on a phone that has them (Robolectric's
 * device has no Play Store, and FirebaseUI's KickoffActivity would end the sign-in there).
 */
@Implements(GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesOnDevice {
    @Implementation
    fun makeGooglePlayServicesAvailable(activity: Activity): Task<Void?> = Tasks.forResult(null)
}
