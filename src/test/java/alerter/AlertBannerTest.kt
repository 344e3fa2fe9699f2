package alerter

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.state.StatusIcon
import app.logging2.ErrorDisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlertBannerTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .apply { setContentView(View(this)) }

    private fun banners(): List<AlertLayout> = (activity.window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).mapNotNull { decor.getChildAt(it) as? AlertLayout }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    @Test
    fun bannerShowsTheTextAndGoesAway() {
        ErrorDisplayUtils.showAlert(activity, ErrorDisplayUtils.getMessage(activity, com.seldafen.base.app.StringResource.Text("Saved")), StatusIcon.Success)
        ShadowLooper.idleMainLooper()
        assertEquals(1, banners().size)
        assertEquals(listOf("Saved"), texts(banners().single()))

        repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertTrue(banners().isEmpty())
    }

    @Test
    fun secondShowReplacesTheAttachedBanner() {
        val controller = AlertController.Builder().setText(AnnotatedString("First")).build(activity)
        controller.show()
        ShadowLooper.idleMainLooper()
        controller.show()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals(1, banners().size)

        repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertTrue(banners().isEmpty())
    }
}
