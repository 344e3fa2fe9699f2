package app.compose2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    private fun shownTexts(types: List<PaymentType>): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { APPaymentTypeStrip(types) } }
        ShadowLooper.idleMainLooper()
        return texts(activity.window.decorView)
    }

    @Test
    fun badgeCountsTheKnownTypesBeyondTheThreeDrawn() {
        val five = listOf(PaymentType.Paypal, PaymentType.Unknown, PaymentType.Revolut, PaymentType.Skrill,
            PaymentType.Donate, PaymentType.GiftCard)
        assertEquals(listOf("+2"), shownTexts(five))
        assertEquals(emptyList<String>(), shownTexts(listOf(PaymentType.Paypal, PaymentType.Unknown, PaymentType.Skrill)))
    }
}
