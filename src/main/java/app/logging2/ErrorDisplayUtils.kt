package app.logging2

import alerter.AlertController
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

/** Shows messages to the user as the top-banner alert. */
object ErrorDisplayUtils {

    /** Shows [text] in a banner of the given [type] on top of [activity]. */
    fun showAlert(activity: Activity, text: AnnotatedString, type: StatusIcon) {
        AlertController.Builder()
            .setNotificationType(type)
            .setText(text)
            .build(activity)
            .show()
    }

    /** The text of [res]: a string id formatted with its arguments, or the text itself. */
    fun getMessage(context: Context, res: StringResource): AnnotatedString = AnnotatedString(
        when (res) {
            is StringResource.Id -> context.getString(res.id, *res.args.toTypedArray())
            is StringResource.Text -> res.text
        }
    )
}

/** The text of [res] in the current composition. */
@Composable
fun stringResource(res: StringResource): String = ErrorDisplayUtils.getMessage(LocalContext.current, res).text

/** The activity this context belongs to, unwrapping context wrappers; null if there is none. */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.findFragmentActivity(): FragmentActivity? = findActivity() as? FragmentActivity

/** Hides the soft keyboard from the window of [activity]. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
