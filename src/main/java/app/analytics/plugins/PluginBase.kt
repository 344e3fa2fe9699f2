/*
 * Defines the common shape of app plugins. Each has a name that serves as its log tag, an
 * initialize entry point that takes the application, and its own coroutine scope for background
 * work. The companion builds a fixed list of five plugins from the install-key interactor and
 * shared preferences. writePluginLog logs to logcat and Crashlytics, with a stdout fallback.
 */
package app.analytics.plugins

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base class for app plugins.
 */
sealed class PluginBase(val name: String) {

    abstract fun initialize(app: APApp)

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the plugin's other
     * coroutines.
     */
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // The same interactor instance is passed to both AppsFlyerPlugin and AppCrashlyticsPlugin.
        internal fun createPlugins(
            getInstallKeyInteractor: GetInstallKeyInteractor,
            sharedPreferences: SharedPreferences
        ): List<PluginBase> = listOf(
            AppEventPlugin(),
            AppsFlyerPlugin(getInstallKeyInteractor),
            AppCrashlyticsPlugin(getInstallKeyInteractor),
            InstallReferrerPlugin(sharedPreferences),
            NotificationChannelPlugin()
        )
    }
}

/**
 * Writes a plugin message to logcat and/or Crashlytics; falls back to stdout if that fails.
 */
internal fun writePluginLog(
    tag: String?,
    message: String,
    type: APLogger.Type,
    logToConsole: Boolean,
    logToCrashlytics: Boolean
) {
    // When both outputs are off, nothing is formatted or logged.
    if (!logToConsole && !logToCrashlytics) return
    try {
        val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
        // A null tag becomes "APLogger" in both the logcat and the Crashlytics lines.
        val logTag = tag ?: "APLogger"
        if (logToConsole) {
            when (type) {
                APLogger.Type.Info -> Log.i(logTag, text)
                APLogger.Type.Verbose -> Log.v(logTag, text)
                APLogger.Type.Debug -> Log.d(logTag, text)
                APLogger.Type.Warning -> Log.w(logTag, text, null)
                APLogger.Type.Error -> Log.e(logTag, text, null)
                else -> Unit
            }
        }
        if (logToCrashlytics) {
            Firebase.crashlytics.log("$logTag: $text")
        }
    } catch (e: Throwable) {
        // The fallback prints the raw message without the thread prefix, and only when console
        // logging was requested.
        if (logToConsole) {
            println("[${tag ?: "APLogger"}]: $message")
        }
    }
}
