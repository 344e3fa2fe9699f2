/*
 * Runs the notification settings screen end to end against TestBackend. The backend serves a
 * settings config and first answers the save with 500. The view model is built from real
 * interactors over the backend's API and memory cache, and the screen is composed with a
 * NavHostController provided through LocalNavController. The test clicks through semantics
 * actions, waiting for server round trips by pumping the main looper. It checks that a failed save
 * keeps the screen open with an alert, and that a later successful save finishes the activity with
 * the changed values in the request body.
 */
package app.navigation

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.compose.LocalNavController
import app.notification.settings.NotificationSettingsScreen
import app.theme.AppTheme
import com.seldafen.base.TestBackend
import com.seldafen.base.analytics.AnalyticsTimerRepository
import com.seldafen.base.config.ConfigApi
import com.seldafen.base.config.notification.settings.GetNotificationSettingsInteractor
import com.seldafen.base.config.notification.settings.selection.SetNotificationSettingsInteractor
import com.seldafen.requ.features.notification.settings.NotificationSettingsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * Each test instance gets a new backend. It is closed after every test so that its server and
     * base-URL property do not reach the next test.
     */
    private val backend = TestBackend(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After fun stop() = backend.close()

    // The screen works on the main looper while the interactors wait for the server.
    private fun waitFor(condition: () -> Boolean) {
        // The interactors run on Dispatchers.IO, outside the shadow looper, so waiting is bounded
        // by 10,000 ms of real time. Each round drains the main looper and then sleeps 10 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A final drain after the condition holds lets the UI process whatever the last change
        // posted before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This walk lists every node before its children, which lets click() take the last match as
     * the innermost one.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Collects the texts of a node and all its descendants, so a clickable row matches on a label
     * held by any child.
     */
    private fun texts(node: SemanticsNode) = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun shown() = nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    // Clicks the innermost clickable that shows the text.
    private fun click(text: String) = nodes(activity.window.decorView)
        .last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test fun changedSettingsAreSavedAndAFailedSaveKeepsTheScreen() {
        // The config has both survey kinds on and two frequencies: "Often" (value 1, the default)
        // and "Twice a week" (value 12).
        backend.answer(
            "GET", "/api/v2/config/notification",
            body = """{"shortSurveys":true,"longSurveys":true,
                |"frequency":[{"title":"Often","value":1,"default":true},{"title":"Twice a week","value":12}]}""".trimMargin(),
        )
        // The first save answers 500 with the default body "{}".
        backend.answer("POST", "/api/v2/config/notification", code = 500)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val api = backend.api<ConfigApi>()
        // The origin is passed under the same "origin" key that the settings navigation writes.
        val viewModel = NotificationSettingsViewModel(
            SavedStateHandle(mapOf("origin" to "HomeProfile")),
            GetNotificationSettingsInteractor(api, backend.memoryCache, Dispatchers.IO),
            SetNotificationSettingsInteractor(api, backend.memoryCache, Dispatchers.IO),
            AnalyticsTimerRepository(backend.prefs),
        )
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides NavHostController(activity)) {
                AppTheme { NotificationSettingsScreen(viewModel, withScreenPaddings = true) }
            }
        }
        // Waiting for the second frequency title means the GET has returned and the list is drawn.
        waitFor { "Twice a week" in shown() }
        assertTrue(shown().containsAll(listOf("Short surveys", "Long surveys", "Often")))

        // Turns long surveys off and picks frequency 12; both changes show up in the final request
        // body.
        click("Long surveys")
        click("Twice a week")
        click("Continue")
        // Two requests are the GET and the failed POST. Waiting until isSendingResponse is false
        // lets the failure reach the UI.
        waitFor { backend.requests.size == 2 && !viewModel.currentValue.isSendingResponse }
        // The failure shows an alert, and the screen stays.
        assertTrue("The server had a problem. Please try again later." in shown())
        assertFalse(activity.isFinishing)

        // Replaces the POST answer with the default 200 and "{}" body before retrying.
        backend.answer("POST", "/api/v2/config/notification")
        click("Continue")
        // The activity finishing is how the screen reacts to a save that succeeded.
        waitFor { activity.isFinishing }
        // shortSurveys stays true as loaded, longSurveys is false after the click, and frequency
        // is 12, the value behind "Twice a week".
        assertEquals("""{"shortSurveys":true,"longSurveys":false,"frequency":12}""", backend.requests.last().body)
    }
}
