package app.compose.state

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose2.BottomSheetLayout
import app.shownTexts
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BottomSheetNavigatorTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var controller: NavHostController
    private lateinit var sheetState: BottomSheetState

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
        assertEquals(listOf("Home"), shownTexts(activity.window.decorView))

        controller.navigate("sheet")
        idle()
        assertTrue(shownTexts(activity.window.decorView).contains("Sheet"))
        assertTrue(sheetState.isVisible)

        runBlocking { sheetState.hide() }
        idle()
        assertEquals("home", controller.currentDestination?.route)
        assertFalse(shownTexts(activity.window.decorView).contains("Sheet"))
    }
}
