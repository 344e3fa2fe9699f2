/*
 * Runs the wallet screens end to end against a local backend, each test from its own seed. app()
 * rewrites the seed JSON with the test's balance, extra payments and transactions and the WalletV2
 * toggle, then builds the AppDriver and keeps it for the @After close. AppDriver extensions reach
 * the V2 wallet tab or the legacy UserBalanceActivity, pick legacy payment options by title, find
 * dialogs by fragment tag and wait for toasts. Each test then checks both the screen's text and
 * the payments that driver.backend holds for the user.
 */
package com.seldafen.requ.jobs

import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.seldafen.requ.AppDriver
import com.seldafen.requ.AppRunner
import com.seldafen.requ.LegacyPaymentActivity
import com.seldafen.requ.R
import com.seldafen.requ.VerifyAddressActivity
import com.seldafen.requ.features.request_payment.RequestPaymentActivity
import com.seldafen.requ.features.user_balance.UserBalanceActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The wallet jobs (JOBS.md 22-26), each from the app's start against the stand-in. */
@RunWith(AppRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class WalletJobsTest {
    private val email = "ann@example.com"
    /**
     * Nullable so that close() can skip tests that failed before app() made a driver.
     */
    private var driver: AppDriver? = null

    @After fun close() {
        driver?.close()
    }

    /** The app against the stand-in seeded with the user's [balance] and extra [payments] and [transactions], WalletV2 on or off. */
    private fun app(walletV2: Boolean = true, balance: Double? = null, payments: List<String> = emptyList(), transactions: List<String> = emptyList()): AppDriver {
        // The seed is read fresh from disk for each app() call, so changes made for one test never
        // reach another.
        val seed = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        val user = seed.getValue("user").jsonObject
        // Appends the given JSON strings after the seed's entries under key, so seeded rows stay
        // first; an entry that isn't valid JSON throws here.
        fun JsonObject.plus(key: String, added: List<String>) = JsonArray(getValue(key).jsonArray + added.map(Json::parseToJsonElement))
        // With no balance given, the seed's own number is kept, read through its content string as
        // a Double.
        val changed = mapOf<String, JsonElement>("balance" to JsonPrimitive(balance ?: user.getValue("balance").jsonPrimitive.content.toDouble()),
            "payments" to user.plus("payments", payments), "transactions" to user.plus("transactions", transactions))
        // Only the toggle whose featureKey is ft_wallet_v2 is changed; its enabled field is
        // overwritten, and every other toggle passes through as it was.
        val toggles = seed.getValue("featureToggles").jsonArray.map { toggle ->
            if (toggle.jsonObject["featureKey"]?.jsonPrimitive?.content != "ft_wallet_v2") toggle
            else JsonObject(toggle.jsonObject + ("enabled" to JsonPrimitive(walletV2)))
        }
        // Map plus replaces the seed's user and featureToggles keys and keeps all others; the also
        // stores the driver for close().
        return AppDriver(JsonObject(seed + mapOf("user" to JsonObject(user + changed), "featureToggles" to JsonArray(toggles)))).also { driver = it }
    }

    /** A time [hours] ago as the backend writes it, read by the app in the device's zone. */
    private fun hoursAgo(hours: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(System.currentTimeMillis() - hours * 3_600_000L))

    /**
     * The V2 path: await is handed null, through takeIf, until both texts are on screen.
     */
    private fun AppDriver.walletTab() {
        reachHome(email)
        click("Wallet")
        // Cash out answers once the balance (its currency shows) and the payment options (the strip's "+2") have loaded.
        await("the balance and the payment options") { (shows("GBP") && shows("+2")).takeIf { it } }
    }

    /**
     * With WalletV2 off, Wallet opens UserBalanceActivity; it is returned only once its currency
     * name and a payment option show.
     */
    private fun AppDriver.legacyWallet(): UserBalanceActivity {
        reachHome(email)
        click("Wallet")
        return await("the legacy wallet with its balance and payment options") { (top as? UserBalanceActivity)?.takeIf { shows("British Pound") && shows("Skrill") } }
    }

    /** Clicks the legacy wallet's payment option titled [title] (a row of a horizontal list, scrolled to first). */
    private fun AppDriver.paymentOption(title: String) {
        // Fails at once with a NullPointerException if the top activity lacks the list or its
        // adapter.
        val list = top!!.findViewById<RecyclerView>(R.id.paymentOptionsRecyclerView)!!
        val adapter = list.adapter!!
        // Off-screen rows have no views, so each position is bound into a throwaway holder of view
        // type 0 to read its title; no match throws NoSuchElementException.
        val position = (0 until adapter.itemCount).first { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView.findViewById<TextView>(R.id.option_title)!!.text == title
        }
        list.scrollToPosition(position)
        // The scroll only lays the row out after the idle, so findViewHolderForAdapterPosition
        // would return null without it.
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The dialog fragment shown under [tag] by the top activity. */
    private fun AppDriver.dialog(tag: String) = await("the dialog $tag") {
        ((top as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
    }

    /**
     * Reads the dialog's positive button, which the forms keep disabled while the input is
     * invalid.
     */
    private fun AppDriver.sendEnabled(tag: String) = (dialog(tag) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled

    /**
     * Only the latest toast is checked, so a toast replaced by another before the wait sees it is
     * not found.
     */
    private fun AppDriver.awaitToast(text: String) = await("a toast \"$text\"") { ShadowToast.getTextOfLatestToast()?.takeIf { text in it } }

    @Test fun walletTabShowsBalanceActivityAndPaymentsAndAsksForAReview() {
        // With the initial survey's 25p, still below the smallest payout minimum (the donation's 50p).
        val driver = app(balance = 0.2)
        driver.walletTab()
        // December holds the seed's £1.50 survey and the initial survey's 25p.
        driver.await("the activity by month") {
            driver.texts().containsAll(listOf("GBP", "Survey complete (2)", "£1.75", "Survey complete (1)", "£2.00", "Payment", "-200p")).takeIf { it }
        }

        driver.click(text(R.string.cash_label))
        // The fee text shows the 50p minimum because the balance is under it.
        driver.awaitText(text(R.string.cash_payments_fee, "50p"))

        driver.click(text(R.string.wallet_payments_page))
        driver.awaitText(text(R.string.pymnt_complete))
        assertTrue(driver.texts().containsAll(listOf("11/25/2026", "£2.00")))
        // The seeded payment is complete: the in-app review is asked for, once.
        assertTrue(driver.app.getSharedPreferences("REQU_PREFS", 0).getBoolean("RATING_NEVER", false))
    }

    @Test fun cashoutSheetListsTheOptionsWhoseClicksAreNotImplemented() {
        val driver = app()
        driver.walletTab()
        driver.click(text(R.string.cash_label))
        driver.awaitText(text(R.string.cashout_direct_payment_header))
        assertTrue(driver.texts().containsAll(listOf(text(R.string.cashout_gift_option_header), "Book token", "Music voucher")))

        driver.click("Music voucher")
        driver.awaitText("Not implemented!")
        driver.click("Book token")
        driver.awaitText("Not implemented!")
        // Holds as well for no payments at all: the unimplemented options add no request.
        assertTrue(driver.backend.payments(email).none { it["paymentStatus"]?.jsonPrimitive?.content != "Complete" })
    }

    @Test fun paymentSheetShowsAPendingAndACompletedPayment() {
        // Payment 901 is an hour old and 902 is 96 hours old, on either side of the 72 hours after
        // which Help opens.
        val driver = app(payments = listOf(
            """{"id": "901", "paymentMethod": "Revolut", "paymentStatus": "Pending", "amt": 1.0, "paymentCurrency": "GBP", "paymentAddress": "+447400123456", "createdDate": "${hoursAgo(1)}"}""",
            """{"id": "902", "paymentMethod": "Skrill", "paymentStatus": "Pending", "amt": 3.0, "paymentCurrency": "GBP", "paymentAddress": "ann@example.com", "createdDate": "${hoursAgo(96)}"}"""
        ))
        driver.walletTab()
        driver.click(text(R.string.wallet_payments_page))
        driver.click("£1.00")
        driver.awaitText("Your payment is currently being processed.")
        // 72 hours less the payment's one hour gives the 71h left.
        assertTrue(driver.shows("The help button will become active\nin 71h."))
        driver.click("Close")

        driver.click("£3.00")
        driver.click("Help")
        driver.awaitText("Most payments arrive within 72 hours.")

        driver.back()
        driver.click("£2.00")
        driver.awaitText("PP-7731")
        driver.click(text(R.string.unveil_your_cashout))
        val shared = driver.await("the referral link shared") { driver.external.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        // The backend's referral codes are "R" and a counter, so only the link's fixed part with
        // that letter is checked.
        assertTrue("https://invite.example/r/R" in shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    // A screen tall enough for both months' rows: the lazy list composes only what fits.
    @Config(qualifiers = "h1000dp")
    @Test fun moreTransactionsSheetListsAllActivityByMonth() {
        val driver = app(transactions = listOf(
            """{"id": "4", "transactionType": "LOYALTY POINTS", "credits": 0.1, "amt": 0.1, "ccy": "GBP", "timestamp": "2026-12-05T10:00:00.000Z"}"""
        ))
        driver.walletTab()
        driver.click(text(R.string.wallet_all_activity))
        driver.awaitText("Your activity over the last six months")
        driver.await("the activity by month") {
            driver.texts().containsAll(listOf("December", "Date: 12/05/2026", "Date: 12/02/2026", "November", "Date: 11/25/2026", "Payment", "Date: 11/20/2026")).takeIf { it }
        }
    }

    @Test fun legacyWalletRequestsPaypalAndSkrillPaymentsAndVerifiesTheAddress() {
        // 2.50 plus the initial survey's 0.25 gives the £2.75 that the cancel restores.
        val driver = app(walletV2 = false, balance = 2.5)
        driver.legacyWallet()

        driver.paymentOption("Paypal")
        driver.typeInto(0, "ann.pay@")
        // The address is incomplete, so Send stays disabled.
        assertFalse(driver.sendEnabled("Paypal"))
        driver.typeInto(0, "ann.pay@example.com")
        driver.click(text(R.string.common_send))
        driver.click(text(R.string.Ok))
        // A payment to an email address stays Unconfirmed until the address's code is entered,
        // which this screen asks for.
        driver.awaitActivity<VerifyAddressActivity>()
        driver.click(text(R.string.verify_address_cancel))
        // Cancelling drops the request from the backend, leaving only the seed's payment.
        driver.await("the PayPal request to be cancelled") { (driver.top as? UserBalanceActivity)?.takeIf { driver.backend.payments(email).size == 1 } }
        // The seed's £2.50 and the initial survey's 25p, back in the balance (the cancelled request's row shows the same sum).
        driver.await("the balance back") { driver.top!!.findViewById<TextView>(R.id.requ_ballance)?.text.toString().takeIf { it == "£2.75" } }

        driver.paymentOption("Skrill")
        driver.typeInto(0, "ann.skrill@example.com")
        driver.click(text(R.string.common_send))
        driver.click(text(R.string.Ok))
        driver.awaitActivity<VerifyAddressActivity>()
        // The backend's codes run from 100000 to 999999, so 000000 is refused.
        driver.typeInto(0, "000000")
        driver.click(text(R.string.verify_address_confirm))
        driver.awaitToast(text(R.string.security_check_address_not_verified))
        // The code comes from the verification codes the backend lists; last picks the newest one
        // for this address.
        val code = driver.emulatorList("verificationCodes").last { it["email"]?.jsonPrimitive?.content == "ann.skrill@example.com" }
        driver.typeInto(0, code.getValue("code").jsonPrimitive.content)
        driver.click(text(R.string.verify_address_confirm))
        // The wallet's snackbar shows for a few seconds of the app's clock, which each wait moves on.
        driver.await("the address to be verified") { (driver.top as? UserBalanceActivity)?.takeIf { driver.shows(text(R.string.msg_waiting_payment_verification)) } }
        driver.awaitText("ann.skrill@example.com")
        // The cancelled PayPal request is gone, and the verified Skrill one has moved from
        // Unconfirmed to Pending.
        assertEquals(listOf("Complete" to "Paypal", "Pending" to "Skrill"), driver.backend.payments(email).map {
            it.getValue("paymentStatus").jsonPrimitive.content to it.getValue("paymentMethod").jsonPrimitive.content
        })
    }

    @Test fun legacyWalletRequestsARevolutPaymentAndShowsActivityAndPaymentDetails() {
        val driver = app(walletV2 = false)
        driver.legacyWallet()

        driver.paymentOption("Revolut")
        // The Revolut form puts the country prefix before the number.
        assertTrue(driver.shows("+44"))
        driver.typeInto(0, "Ann Lee")
        driver.typeInto(1, "74001")
        // Five digits are too short a number, so Send stays disabled.
        assertFalse(driver.sendEnabled("Revolut"))
        driver.typeInto(1, "7400123456")
        driver.click(text(R.string.common_send))
        driver.click(text(R.string.Ok))
        // A phone number has no '@', so the request goes straight to Pending with no code screen.
        driver.awaitToast(text(R.string.msg_waiting_payment_verification))
        driver.awaitText("+447400123456")
        // The row's date is today's date in the device's short format.
        assertTrue(driver.shows(java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(Date())))
        assertEquals("Ann Lee", driver.backend.payments(email).last().getValue("addresseeName").jsonPrimitive.content)

        shadowOf(driver.top!!).clickMenuItem(R.id.action_recent_activity)
        // The new payment: the whole balance, the seed's £1.50 and the initial survey's 25p.
        driver.awaitText("-£1.75")
        assertTrue(driver.texts().containsAll(listOf("Payment", "-£2.00", "Survey complete")))
        // Closing the dialog returns to the wallet, whose details button opens the seed's
        // completed payment.
        driver.dialog("RecentActivity").onBackPressed()

        driver.click(text(R.string.payment_request_view_details))
        driver.awaitActivity<LegacyPaymentActivity>()
        driver.awaitText(text(R.string.PaymentComplete, "Paypal"))
        assertTrue(driver.shows("PP-7731"))
        assertTrue(driver.app.getSharedPreferences("REQU_PREFS", 0).getBoolean("RATING_NEVER", false))
    }

    @Test fun legacyWalletBuysAGiftCardAndDonatesTheRest() {
        // 7.50 plus the initial survey's 0.25 gives 7.75: under the music voucher's £10.00, enough
        // for a £5 book token, leaving £2.75.
        val driver = app(walletV2 = false, balance = 7.5)
        driver.legacyWallet()

        // Before the app's daily sync (a minute after Home started it) has stored the charities, the donation lists none,
        // holds Donate back and has them synced at once.
        driver.paymentOption("Donation")
        // Opening the donation queues the one-time charities sync; the test waits for that one run
        // to succeed.
        driver.await("the charities synced") {
            WorkManager.getInstance(driver.app).getWorkInfosForUniqueWork("SyncGetCharitiesWorkerOneTime").get().singleOrNull()?.state?.takeIf { it == WorkInfo.State.SUCCEEDED }
        }
        assertEquals(0, driver.dialog("Donate").findViewById<Spinner>(R.id.donate_dropdown_list)!!.count)
        assertFalse(driver.sendEnabled("Donate"))
        // Closes the empty donation dialog before the gift cards are tried.
        driver.click(text(R.string.common_cancel))

        driver.paymentOption("Gift card")
        val giftCards = driver.awaitActivity<RequestPaymentActivity>()
        driver.click("Music voucher")
        driver.awaitText(text(R.string.insufficient_balance, "£10.00"))
        driver.click(text(R.string.ok))
        // Left and come back to, the list keeps its one spacing; recreated on the card's details (a turn), that card is paid.
        driver.leaveAndReturn()
        // Had the decoration been added again on return, the count would be 2.
        assertEquals(1, giftCards.findViewById<RecyclerView>(R.id.rv_giftObject)!!.itemDecorationCount)
        driver.click("Book token")
        // The book token is requested only after the screen is recreated, so its chosen card must
        // survive recreation.
        driver.recreate()
        driver.click(text(R.string.request_payment_gift_card))
        driver.click(text(R.string.Ok))
        driver.awaitToast(text(R.string.msg_waiting_payment_verification))
        driver.await("the wallet again") { driver.top as? UserBalanceActivity }
        // The refresh reloads the wallet so the new gift card row and the lowered balance show.
        shadowOf(driver.top!!).clickMenuItem(R.id.action_refresh)
        driver.awaitText("book-5")
        driver.awaitText("£2.75")

        driver.paymentOption("Donation")
        val charities = driver.await("the charities") { driver.dialog("Donate").findViewById<Spinner>(R.id.donate_dropdown_list)?.takeIf { it.count > 0 } }
        // Picks the second charity; the backend should record that exact name as the payment
        // address.
        charities.setSelection(1)
        val charity = charities.selectedItem.toString()
        driver.click(text(R.string.btn_donate))
        driver.click(text(R.string.Ok))
        driver.awaitToast(text(R.string.msg_waiting_payment_verification))
        driver.await("the donation made") {
            // drop(1) skips the seed's completed payment, leaving the gift card and then the
            // donation in request order.
            driver.backend.payments(email).drop(1).map { it.getValue("paymentMethod").jsonPrimitive.content to it.getValue("paymentAddress").jsonPrimitive.content }
                .takeIf { it == listOf("GiftCard" to "book-5", "Donate" to charity) }
        }
    }

    /**
     * Resolves a string resource, with its format arguments, from the test application so that
     * assertions match the app's own text.
     */
    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)
}
