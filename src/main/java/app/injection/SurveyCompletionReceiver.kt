/*
 * Handles a survey-completion push payload: onReceive pulls the JSON string under
 * "surveyCompletionMsg", decodes it into a map and passes its "responseType" to
 * handleSurveyCallback. That method moves to the main looper, where a Toast shows success or
 * failure text and the home screen is then opened. Debug traces go through a private log helper
 * that copies APLogger's format to logcat and Crashlytics.
 */
package app.injection

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.requ.R
import com.seldafen.requ.features.home.HomeActivity
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

class SurveyCompletionReceiver {

    companion object {
        private const val TAG = "SurveyCompletionMessageReceiver"
    }

    fun onReceive(context: Context, messageData: Map<*, *>) {
        // check embedded data
        val message = messageData["surveyCompletionMsg"] as String?

        log(APLogger.Type.Debug, "onReceive(), containsKey=${message != null}", null, Constants.isDebug, Constants.isDebug)
        // Without the key the payload is ignored, and nothing is shown or opened.
        if (message != null) {
            val json = Constants.json
            // the message is a JSON object; only its "responseType" entry is used
            val msg = json.decodeFromString<Map<String, JsonElement?>>(message)
            // A missing responseType entry gives null, which later takes the completed branch of
            // the Toast.
            handleSurveyCallback(context, msg["responseType"]?.jsonPrimitive?.content)
        }
    }

    /* Shows the survey result to the user on the main thread and then opens the home screen */
    private fun handleSurveyCallback(context: Context, responseType: String?) {
        log(APLogger.Type.Debug, "handleSurveyCallback() responseType=$responseType", null, Constants.isDebug, Constants.isDebug)

        // Toast.makeText needs a thread with a Looper, so both steps are posted to the main looper
        // and onReceive can run on any thread.
        Handler(Looper.getMainLooper()).post {
            showCompletionToast(responseType, context)
            startSurveyActivity(context)
        }
    }

    private fun showCompletionToast(responseType: String?, context: Context) {
        val title: String
        val message: String
        // Only a type beginning with F or f counts as failure: "FAILED" picks the unsuccessful
        // strings, while "SUCCESS" or null pick the completed ones.
        if (responseType?.startsWith("F", ignoreCase = true) == true) {
            title = context.getString(R.string.survey_unsuccessful_title)
            message = context.getString(R.string.survey_unsuccessful_message)
        } else {
            title = context.getString(R.string.survey_completed_title)
            message = context.getString(R.string.survey_completed_message)
        }

        Toast.makeText(context, "$title \n$message", Toast.LENGTH_LONG).show()
    }

    private fun startSurveyActivity(context: Context) {

        // Any Throwable from opening the screen is only logged as a warning, and the Toast already
        // queued still shows.
        try {
            HomeActivity.startFromContext(context)

        } catch (th: Throwable) {
            APLogger.w("Unable to start survey activity, cause=$th", null, "Notification")
        }
    }

    // Writes the message to logcat and/or Crashlytics in the format used by APLogger
    private fun log(
        type: APLogger.Type,
        message: String,
        cause: Throwable?,
        toLogcat: Boolean,
        toCrashlytics: Boolean
    ) {
        // Debug calls pass Constants.isDebug for both flags, so in a non-debug build they write
        // nothing.
        if (toLogcat || toCrashlytics) {
            try {
                // Unless APLogger.short is set, the text is prefixed with the thread, e.g.
                // "isMain=false; onReceive(), containsKey=true".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, cause)
                        APLogger.Type.Error -> Log.e(TAG, text, cause)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text" + if (cause != null) ", cause=$cause" else "")
                }
            } catch (e: Throwable) {
                // If logging itself throws, the message without the isMain prefix goes to stdout,
                // and only when logcat output was requested.
                if (toLogcat) {
                    println("[$TAG]: $message" + (cause?.message?.let { "; Cause: $it" } ?: ""))
                }
            }
        }
    }
}
