/*
 * Creates the app's notification channel, with high importance, on devices running Android 8.0
 * (API 26) or newer, as one of the plugins started with the app. The work runs inside a cold flow
 * that emits nothing. launchIn starts it on the plugin's IO scope, so initialize returns at once
 * and the channel is created off the caller's thread. Any exception thrown while building or
 * registering the channel reaches the catch operator, which logs it instead of letting it
 * propagate.
 */
package app.analytics.plugins

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

internal class NotificationChannelPlugin : PluginBase("AppNotificationPlugin") {

    override fun initialize(app: APApp) {
        flow<Unit> {
            // NotificationChannel exists only from API 26, so on older devices the flow only logs
            // and then finishes.
            val isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            val message = "initialize(), will initialize notifications channel: $isSupported"
            // Both log targets follow the debug flag, so release builds skip this whole logging
            // block.
            val logToCrashlytics = Constants.isDebug
            val logToConsole = Constants.isDebug
            if (logToConsole || logToCrashlytics) {
                try {
                    val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (logToConsole) {
                        Log.d(name, text)
                    }
                    if (logToCrashlytics) {
                        Firebase.crashlytics.log("$name: $text")
                    }
                } catch (e: Throwable) {
                    if (logToConsole) {
                        println("[$name]: $message")
                    }
                }
            }
            if (isSupported) {
                (app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { manager ->
                    val CHANNEL_ID = "Main"
                    val CHANNEL_NAME = "Surveys"
                    val CHANNEL_DESCRIPTION = "Surveys list"
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
                        description = CHANNEL_DESCRIPTION
                        enableLights(true)
                        lightColor = Color.BLUE
                        enableVibration(true)
                    }.let {
                        // The pattern alternates off and on times in milliseconds: no delay,
                        // vibrate 250, pause 250, vibrate 250.
                        it.vibrationPattern = longArrayOf(0, 250, 250, 250)
                        manager.createNotificationChannel(it)
                    }
                }
            }
        }
            .catch {
                // Unlike the start message, this failure goes to Crashlytics in every build; only
                // the logcat output depends on the debug flag.
                val message = "Could not initialize AppNotification's"
                val logToConsole = Constants.isDebug
                try {
                    val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (logToConsole) {
                        Log.e(name, text, null)
                    }
                    Firebase.crashlytics.log("$name: $text")
                } catch (e: Throwable) {
                    if (logToConsole) {
                        println("[$name]: $message")
                    }
                }
            }
            .launchIn(scope)
    }
}
