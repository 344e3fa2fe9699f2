package browser

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens links, the share sheet, the e-mail app and the clipboard for [activity]. Each opener hands
 * a failure, such as no app to take the intent, to its error callback.
 */
class CustomTabLauncher(private val activity: Activity) {

    /** Opens [url] in a custom tab. */
    fun launch(url: String, error: (Throwable) -> Unit) = run(error) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    /** Opens [url] in the browser. */
    fun openWebBrowser(url: String, error: (Throwable) -> Unit) = run(error) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Offers [content] to the apps that share text, under the chooser [title]. */
    fun shareLink(content: String, title: String, error: (Throwable) -> Unit) = run(error) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        activity.startActivity(Intent.createChooser(send, title))
    }

    /** Opens the e-mail app's inbox. */
    fun openEmailApp(error: (Throwable) -> Unit) = run(error) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun copyToClipboard(value: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
    }

    private fun run(error: (Throwable) -> Unit, open: () -> Unit) {
        try {
            open()
        } catch (cause: Exception) {
            error(cause)
        }
    }
}
