package app.compose.state

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose2.BottomSheetLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BottomSheetNavigatorTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var controller: NavHostController
    private lateinit var sheetState: BottomSheetState

    private fun texts(view: View = activity.window.decorView): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    @Test
    fun sheetRouteOpensTheSheetAndHidingItGoesBack() {
        activity.setContent {
            sheetState = rememberBottomSheetState(initialValue = BottomSheetState.BottomSheetValue.Hidden)
            val navigator = rememberBottomSheetNavigator(sheetState)
            controller = rememberNavController(navigator)
            BottomSheetLayout(navigator, TextStyle.Default) {
                NavHost(controller, "home") {
                    composable("home") { Text("Home") }
                    addBottomSheetDestination("sheet") { Text("Sheet") }
                }
            }
        }
        idle()
        assertEquals(listOf("Home"), texts())

        controller.navigate("sheet")
        idle()
        assertTrue(texts().contains("Sheet"))
        assertTrue(sheetState.isVisible)

        runBlocking { sheetState.hide() }
        idle()
        assertEquals("home", controller.currentDestination?.route)
        assertFalse(texts().contains("Sheet"))
    }
}
