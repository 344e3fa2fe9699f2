/*
 * Schedules the device sync worker when a push payload carries a syncDevice key. onReceive first
 * writes a debug trace that goes to logcat and Crashlytics only when Constants.isDebug is true. If
 * that logging fails, the trace is printed to stdout instead, and the key check still runs
 * afterwards.
 */
package app.injection

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.config.device.SyncDeviceWorker

class SyncDeviceMessageReceiver {
    /**
     * Receives SyncDevice message and schedules [SyncDeviceWorker] if the payload contains the syncDevice key
     */
    fun onReceive(context: Context, payload: Map<String, Any>) {
        // Only the presence of the key is tested; its value is ignored.
        val containsKey = payload.containsKey("syncDevice")
        val message = "onReceive(), containsKey=$containsKey"
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                // APLogger.short drops the isMain= prefix that otherwise carries the result of
                // APLogger.isMainThread().
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (logToLogcat) {
                    // type is fixed to Debug above, so only the Log.d branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i("SyncDeviceMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("SyncDeviceMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("SyncDeviceMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("SyncDeviceMessageReceiver", text, null)
                        APLogger.Type.Error -> Log.e("SyncDeviceMessageReceiver", text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("SyncDeviceMessageReceiver: $text")
                }
            } catch (e: Throwable) {
                // logging failed, fall back to stdout
                if (logToLogcat) {
                    println("[SyncDeviceMessageReceiver]: $message")
                }
            }
        }

        if (containsKey) {
            // The worker is given the application Context whatever kind of Context the caller
            // passed in.
            val appContext = context.applicationContext
            SyncDeviceWorker.schedule(appContext)
        }
    }

    companion object
}
