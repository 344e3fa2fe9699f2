/*
 * Renders APPaymentTypeStrip for a list of payment types and reads back only the texts it shows.
 * The drawn type icons add no text, so the count badge is the only string that can appear.
 */
package app.compose2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.shownTexts
import app.theme.AppTheme
import com.seldafen.base.user.payment.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentTypeStripTest {

    private fun stripTexts(types: List<PaymentType>): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { APPaymentTypeStrip(types) } }
        ShadowLooper.idleMainLooper()
        return shownTexts(activity.window.decorView)
    }

    @Test
    fun badgeCountsEveryEntryBeyondTheFirstThree() {
        // Three known types are drawn; the badge counts the rest, the Unknown one (never drawn) too.
        val six = listOf(PaymentType.Paypal, PaymentType.Unknown, PaymentType.Revolut, PaymentType.Skrill,
            PaymentType.Donate, PaymentType.GiftCard)
        assertEquals(listOf("+3"), stripTexts(six))
        // Three entries, one of them Unknown, show no badge at all, so the badge follows the list
        // size and not the number of icons drawn.
        assertEquals(emptyList<String>(), stripTexts(listOf(PaymentType.Paypal, PaymentType.Unknown, PaymentType.Skrill)))
    }
}
