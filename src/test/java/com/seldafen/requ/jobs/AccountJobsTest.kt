/*
 * Drives account features end to end through an AppDriver. Each test reaches Home as a user, taps
 * tabs and rows by their shown text, and then checks the screens, stored preferences, clipboard,
 * outgoing intents and top banners that follow. The @After hook closes the driver after every
 * test. The back extension at the end goes back the way the system back button does, and the other
 * job tests in this package use it too.
 */
package com.seldafen.requ.jobs

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import alerter.AlertLayout
import com.seldafen.requ.AppDriver
import com.seldafen.requ.R
import com.seldafen.requ.app.APApp
import com.seldafen.requ.features.account.delete.AccountDeleteSuccessActivity
import com.seldafen.requ.features.enter_code.EnterCodeActivity
import com.seldafen.requ.features.onboarding.OnboardingActivity
import com.seldafen.requ.features.profile.ProfileActivity
import com.seldafen.requ.features.profile.question.ProfileQuestionActivity
import com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryActivity
import com.seldafen.requ.features.user_delete.DeleteAccountActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JOBS.md 27-31 and 35: the Invite tab, the My profile tab and what its rows open, and the top-banner alert. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh driver and no
     * state carries over between tests.
     */
    private val driver = AppDriver()

    @After fun close() = driver.close()

    /**
     * This is a getter rather than a stored value, so each read asks APApp again for the current
     * app's preferences.
     */
    private val prefs get() = APApp.getPreferences(driver.app)

    @Test fun inviteTabShowsTheRewardsAndSharesTheLink() {
        driver.reachHome("ann@example.com")
        driver.click("Invite")
        driver.awaitText("You get 50p and your friend gets 25p")
        assertTrue(driver.shows("You also get 5p of what your friends earn"))
        // The code is stored only after the tab has loaded, so it is awaited. The link must end
        // with that code, and the screen must show the code in upper case.
        val code = driver.await("the stored referral code") { prefs.getString("REQU_USER_REF_CODE", null) }
        val link = prefs.getString("REQU_USER_REF_LINK", null)!!
        assertTrue(link.endsWith(code) && driver.shows(code.uppercase()))
        driver.openInApp("You earn a reward for each friend who completes a survey.") { driver.click("Read the terms") }
        driver.back()

        driver.click("Tap to copy your code")
        val clipboard = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        driver.click("Invite friends")
        // The launched intent wraps the real share intent in EXTRA_INTENT. It is read from the
        // last external launch the driver recorded.
        val share = driver.external.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Join me and get paid for your opinion: $link", share.getStringExtra(Intent.EXTRA_TEXT))

    }

    @Test fun topBannerAlertShowsOnceAndGoesAway() {
        driver.reachHome("ann@example.com")
        driver.click("Invite")
        // The code is copied once the referral has loaded with its rewards.
        driver.awaitText("You get 50p and your friend gets 25p")
        // Two copies in a row must still leave a single banner, which the size check of 1 below
        // proves.
        driver.click("Tap to copy your code")
        driver.click("Tap to copy your code")
        // This collects the AlertLayout views that are direct children of the top activity's decor
        // view. It is a lambda, so each call reads the children as they are at that moment.
        val banners = { driver.top!!.window.decorView.let { it as android.view.ViewGroup }
            .let { decor -> (0 until decor.childCount).mapNotNull { decor.getChildAt(it) as? AlertLayout } } }
        driver.awaitText("Invite link copied")
        // A second passes before the count, so a banner from the second copy would already have
        // been added.
        driver.pass(Duration.ofSeconds(1))
        assertEquals(1, banners().size)
        // It hides itself a while after its enter animation, through its exit animation.
        repeat(60) { if (banners().isNotEmpty()) driver.pass(Duration.ofMillis(500)) }
        assertTrue(banners().isEmpty())
    }

    @Test fun myProfileRowsOpenTheirTargets() {
        driver.reachHome("ann@example.com")
        driver.click("Profile")
        driver.awaitText("ann@example.com")

        driver.click("Help")
        driver.awaitText("My cases")
        driver.back()
        driver.click("Profile details")
        driver.awaitActivity<ProfileActivity>()
        driver.awaitText("Age and household")
        driver.back()
        driver.click("Enter referral code")
        driver.awaitActivity<EnterCodeActivity>()
        driver.back()
        driver.click("Delete account")
        driver.awaitActivity<DeleteAccountActivity>()
        driver.back()
        driver.click("Notifications")
        driver.awaitText("Short surveys")
        driver.back()
        driver.click("Location")
        // The Location row asks for the runtime permission instead of opening a screen, so the
        // test reads the top activity's last permission request.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(driver.top).lastRequestedPermission.requestedPermissions)
        driver.click("Log out")
        // A returning user is offered the log-in step.
        driver.awaitActivity<OnboardingActivity>()
        driver.awaitText("Continue with Google")
        // After logging out, the stored account email must be gone.
        assertNull(prefs.getString("REQU_ACCOUNT_EMAIL", null))
    }

    @Test fun profileQuestionSavesTheAnswer() {
        driver.reachHome("ann@example.com")
        driver.click("Profile")
        driver.click("Profile details")
        driver.click("About you")
        driver.click("How many people live in your home?")
        driver.awaitText("Three or more")
        // Nothing chosen: nothing is sent and the question stays.
        driver.click("Submit")
        // Submit with no answer chosen leaves the question screen on top.
        assertTrue(driver.top is ProfileQuestionActivity)
        driver.click("Two")
        driver.click("Submit")
        driver.awaitActivity<ProfileSubcategoryActivity>()

        // The stand-in keeps the answer: the question opens with it chosen.
        driver.click("How many people live in your home?")
        // The rows appear after the screen opens, so the checked row is polled. checkedAnswer
        // returns null until a row is checked.
        assertEquals("Two", driver.await("the stored answer") { checkedAnswer() })
        driver.click("Three or more")
        // A save that can't reach the backend is reported, and the spinner goes.
        driver.backend.stop()
        driver.click("Submit")
        driver.awaitText("Your answer could not be saved. Please try again later.")
        assertFalse(driver.top!!.findViewById<android.view.View>(R.id.progressBar)!!.isShown)
    }

    @Test fun enterReferralCodeTakesAnotherUsersCode() {
        // A friend has a code: it is made when her Invite tab opens.
        driver.reachHome("fay@example.com")
        driver.click("Invite")
        val code = driver.await("the friend's code") { prefs.getString("REQU_USER_REF_CODE", null) }
        driver.click("Profile")
        driver.click("Log out")
        driver.awaitActivity<OnboardingActivity>()

        driver.reachHome("ann@example.com")
        driver.click("Profile")
        driver.click("Enter referral code")
        // typeInto(0, …) fills the screen's first text field. The unknown code must be refused
        // with a dialog, which OK dismisses.
        driver.typeInto(0, "NOPE1")
        driver.click("Continue")
        driver.awaitText("The referral code could not be applied.")
        driver.click("OK")
        driver.typeInto(0, code)
        driver.click("Continue")
        driver.awaitText("The referral code was applied.")
        // Once the code is applied, the field keeps it and is disabled, and the code is saved
        // under REQU_USER_REF_VALUE.
        val field = driver.top!!.findViewById<EditText>(R.id.txtReferralInput)!!
        assertEquals(code, field.text.toString())
        assertFalse(field.isEnabled)
        assertEquals(code, prefs.getString("REQU_USER_REF_VALUE", null))
    }

    @Test fun deleteAccountShowsTheDeletedScreenThenTheOnboarding() {
        driver.reachHome("ann@example.com")
        driver.click("Profile")
        driver.click("Delete account")
        val activity = driver.awaitActivity<DeleteAccountActivity>()
        // A wrong confirmation code keeps the user on the delete screen.
        driver.typeInto(0, "1")
        driver.click("Delete account")
        driver.awaitText("The code does not match")
        assertTrue(driver.top is DeleteAccountActivity)
        // The code to type is the one the delete screen shows in deleteAccountCodeTextview, so it
        // is copied from that view.
        driver.typeInto(0, activity.findViewById<TextView>(R.id.deleteAccountCodeTextview)!!.text.toString())
        driver.click("Delete account")
        driver.awaitActivity<AccountDeleteSuccessActivity>()
        driver.awaitText("Your account has been deleted.")
        assertNull(prefs.getString("REQU_ACCOUNT_EMAIL", null))
        driver.click("OK")
        driver.awaitActivity<OnboardingActivity>()
        driver.awaitText("Create account")
    }

    /**
     * This returns the text of the first checked row. It returns null when there is no top
     * activity, no answers list or no checked row. Every child is cast to CheckedTextView, so a
     * row of any other type would throw.
     */
    private fun checkedAnswer() = driver.top?.findViewById<android.widget.ListView>(R.id.answersListView)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }.firstOrNull { it.isChecked }?.text?.toString()
    }
}

/** Goes back as the device's back button does. */
internal fun AppDriver.back() {
    (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    // idle runs the pending main-looper work, so the previous screen is on top before the next
    // step.
    idle()
}

