/*
 * Turns an incoming push message into a local notification when its data payload carries an
 * actionScene key. onReceive first writes a debug trace and then hands off to
 * showPassthroughNotification. That method reads the title and body from the RemoteMessage's
 * notification block, puts the three action values from the payload into a Bundle, and passes them
 * to NotificationHelper. The debug traces go to logcat and Crashlytics only when Constants.isDebug
 * is true, while the failure path always writes to Crashlytics. Any failure while building or
 * showing the notification is caught and logged, so it is not thrown back to the caller.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import app.gift.NotificationHelper

class PassthroughNotificationMessageReceiver {

    /**
     * Responsible for receiving Passthrough Notification message containing title, body and arbitrary data to create local notification
     */
    fun onReceive(context: Context, payload: Map<String, Any>, remoteMessage: RemoteMessage) {
        // Only the presence of the key matters here; its value is not checked before the
        // notification is shown.
        val containsKey = payload.containsKey("actionScene")
        val message = "onReceive(), containsKey=$containsKey"
        val type = APLogger.Type.Debug
        // Both sinks use the same debug flag, so in a non-debug build the whole logging block
        // below is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                // APLogger.short drops the thread prefix; otherwise the text starts with isMain=
                // followed by the result of APLogger.isMainThread().
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (logToLogcat) {
                    // type is fixed to Debug above, so only the Log.d branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("PassthroughNotificationMessageReceiver", text, null)
                        APLogger.Type.Error -> Log.e("PassthroughNotificationMessageReceiver", text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("PassthroughNotificationMessageReceiver: $text")
                }
            } catch (e: Throwable) {
                // logging failed, fall back to stdout
                if (logToLogcat) {
                    // Reached only if Log or Crashlytics threw; it prints the raw message without
                    // the thread prefix, and the key check below still runs.
                    println("[PassthroughNotificationMessageReceiver]: $message")
                }
            }
        }

        // Messages without actionScene stop after the trace, so no notification is created for
        // them.
        if (containsKey) {
            showPassthroughNotification(context, payload, remoteMessage)
        }
    }

    private fun showPassthroughNotification(context: Context, payload: Map<String, Any>, messageNotification: RemoteMessage) {
        try {
            // A new helper is built for each message from the Context passed to onReceive.
            val notificationHelper = NotificationHelper(context)
            // Title and body are null when the RemoteMessage has no notification block, and they
            // are passed on as null rather than replaced with a default.
            val title = messageNotification.notification?.title
            val body = messageNotification.notification?.body

            // add notification action data/metadata if any
            val extras = Bundle()
            // Each value is cast to String?. A missing key stores null in the Bundle, but a
            // non-String value throws ClassCastException before showNotification runs, so the
            // outer catch logs the error and no notification appears.
            extras.putString("actionScene", payload["actionScene"] as String?)
            extras.putString("actionName", payload["actionName"] as String?)
            extras.putString("actionData", payload["actionData"] as String?)

            // The trace below is written only after showNotification returns, so it appears only
            // when showing did not throw.
            notificationHelper.showNotification(title, body, extras)
            // Values are printed as they are, so a missing key shows as null in the text.
            val message = "Created passthrough notif with actionScene=${payload["actionScene"]},actionName=${payload["actionName"]},actionData=${payload["actionData"]},"
            val type = APLogger.Type.Debug
            val logToCrashlytics = Constants.isDebug
            val logToLogcat = Constants.isDebug
            if (logToLogcat || logToCrashlytics) {
                try {
                    val text = if (APLogger.short) {
                        message
                    } else {
                        "isMain=${APLogger.isMainThread()}; $message"
                    }
                    if (logToLogcat) {
                        when (type) {
                            APLogger.Type.Info -> Log.i("PassthroughNotificationMessageReceiver", text)
                            APLogger.Type.Verbose -> Log.v("PassthroughNotificationMessageReceiver", text)
                            APLogger.Type.Debug -> Log.d("PassthroughNotificationMessageReceiver", text)
                            APLogger.Type.Warning -> Log.w("PassthroughNotificationMessageReceiver", text, null)
                            APLogger.Type.Error -> Log.e("PassthroughNotificationMessageReceiver", text, null)
                            else -> Unit
                        }
                    }
                    if (logToCrashlytics) {
                        Firebase.crashlytics.log("PassthroughNotificationMessageReceiver: $text")
                    }
                } catch (e: Throwable) {
                    if (logToLogcat) {
                        println("[PassthroughNotificationMessageReceiver]: $message")
                    }
                }
            }
        } catch (t: Throwable) {
            val type = APLogger.Type.Error
            // On this path only logcat output depends on Constants.isDebug; the Crashlytics write
            // below happens in every build.
            val logToLogcat = Constants.isDebug
            try {
                val text = if (APLogger.short) {
                    "Unable to pass through notification"
                } else {
                    "isMain=${APLogger.isMainThread()}; Unable to pass through notification"
                }
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("PassthroughNotificationMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("PassthroughNotificationMessageReceiver", text, null)
                        APLogger.Type.Error -> Log.e("PassthroughNotificationMessageReceiver", text, null)
                        else -> Unit
                    }
                }
                Firebase.crashlytics.log("PassthroughNotificationMessageReceiver: $text")
            } catch (e: Throwable) {
                if (logToLogcat) {
                    // The caught Throwable t is not included in any of the messages on this path.
                    println("[PassthroughNotificationMessageReceiver]: Unable to pass through notification")
                }
            }
        }
    }

    companion object
}
