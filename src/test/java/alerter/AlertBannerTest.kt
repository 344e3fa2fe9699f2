/*
 * Drives the alert banner on a Robolectric activity and counts what is attached to the window's
 * decor view after the main looper runs. All timing goes through ShadowLooper, so showing,
 * replacing and dismissing the banner happen in simulated milliseconds rather than real time.
 */
package alerter

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.AnnotatedString
import app.compose.state.StatusIcon
import app.logging2.ErrorDisplayUtils
import app.shownTexts
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertBannerTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .apply { setContentView(View(this)) }

    /**
     * Only direct children of the decor view are checked, so a banner would be counted only when
     * it is attached straight to the decor.
     */
    private fun banners(): List<AlertLayout> = (activity.window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).mapNotNull { decor.getChildAt(it) as? AlertLayout }
    }

    @Test
    fun bannerShowsTheTextAndGoesAway() {
        ErrorDisplayUtils.showAlert(activity, ErrorDisplayUtils.getMessage(activity, com.seldafen.base.app.StringResource.Text("Saved")), StatusIcon.Success)
        ShadowLooper.idleMainLooper()
        assertEquals(1, banners().size)
        assertEquals(listOf("Saved"), shownTexts(banners().single()))

        // Twenty idles of 500 ms advance the simulated clock by 10,000 ms, which is long enough
        // for the banner to time out and be removed.
        repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertTrue(banners().isEmpty())
    }

    @Test
    fun secondShowReplacesTheAttachedBanner() {
        val controller = AlertController.Builder().setText(AnnotatedString("First")).build(activity)
        controller.show()
        ShadowLooper.idleMainLooper()
        // This is a second show on the same controller while the first banner is still attached.
        // One banner after another 1000 ms shows that it replaces the first rather than stacking
        // on it.
        controller.show()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals(1, banners().size)

        repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertTrue(banners().isEmpty())
    }
}
