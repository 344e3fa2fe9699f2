/*
 * Parses a survey-attempt push payload and reports the reward it carries. onReceive reads the
 * surveyAttemptMsg string and decodes it with Constants.json into a map of JSON elements. It
 * passes the map on only when the map contains a surveyId key. handleSurveyAttempt then reads ccy
 * and amt and calls onSuccess with a Cash built from them; if either is missing, nothing is
 * reported. Debug traces go to logcat and Crashlytics only when Constants.isDebug is true, while a
 * failure while reading ccy or amt is always sent to Crashlytics together with its cause.
 */
package app.injection

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.payment.Cash
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement as JsonValue
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

class SurveyAttemptMessageReceiver {
    /**
     * @param onSuccess Receives the [Cash] built from the amt and ccy of the survey attempt.
     */
    fun onReceive(
        payload: Map<String, Any>,
        onSuccess: (Cash) -> Unit
    ) {
        // The cast throws ClassCastException if the value is present but not a String; this
        // happens outside any try, so the exception leaves onReceive.
        val surveyAttemptMsg = payload["surveyAttemptMsg"] as String?
        val containsKey = (surveyAttemptMsg != null)
        val message = "onReceive(), containsKey=$containsKey"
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
                        APLogger.Type.Info -> Log.i("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("SurveyAttemptMessageReceiver", text, null)
                        APLogger.Type.Error -> Log.e("SurveyAttemptMessageReceiver", text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("SurveyAttemptMessageReceiver: $text")
                }
            } catch (e: Throwable) {
                // logging failed, fall back to stdout
                if (logToLogcat) {
                    println("[SurveyAttemptMessageReceiver]: $message")
                }
            }
        }

        if (surveyAttemptMsg != null) {
            val json: Json = Constants.json
            // Decoding expects a JSON object at the top level. A malformed string, an array or a
            // bare value throws here, again outside any try, so the exception reaches the caller.
            val map: Map<String, JsonValue?> = json.decodeFromString(
                MapSerializer(String.serializer(), JsonValue.serializer().nullable),
                surveyAttemptMsg
            )
            // surveyId is only tested for presence; its value is never read, and the map passed on
            // still contains it.
            if (map.containsKey("surveyId")) {
                handleSurveyAttempt(map, onSuccess)
            }
        }
    }

    private fun handleSurveyAttempt(payload: Map<String, JsonValue?>, onSuccess: (Cash) -> Unit) {
        // The whole decoded map is interpolated into the trace, so in debug builds every field of
        // the message appears in logcat and Crashlytics.
        val message = "handleSurveyAttempt() payload=$payload"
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
                        APLogger.Type.Info -> Log.i("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("SurveyAttemptMessageReceiver", text, null)
                        APLogger.Type.Error -> Log.e("SurveyAttemptMessageReceiver", text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("SurveyAttemptMessageReceiver: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    println("[SurveyAttemptMessageReceiver]: $message")
                }
            }
        }

        try {
            // content gives the text of any primitive, so a quoted string and a bare number both
            // work; an object or array value makes jsonPrimitive throw into the catch below.
            val ccy: String? = payload["ccy"]?.jsonPrimitive?.content
            // double parses the primitive's content, so both 2.5 and "2.5" give 2.5, while text
            // such as "abc" throws NumberFormatException into the catch below.
            val amt: Double? = payload["amt"]?.jsonPrimitive?.double

            // Example: {"surveyId":7,"amt":1.5,"ccy":"EUR"} calls onSuccess once with amount 1.5
            // and currencyCode EUR; the same message without ccy produces no call.
            if (ccy != null && amt != null) {
                // onSuccess runs inside the try, so an exception thrown by the callback itself is
                // also caught and logged here and does not reach the caller.
                onSuccess(Cash(amount = amt, currencyCode = ccy))
            }
            // doesn't notify if ccy or amt is missing
        } catch (t: Throwable) {
            val errorMessage = "handleSurveyAttempt() error, cause=$t"
            val errorType = APLogger.Type.Error
            // Only logcat depends on the debug flag on this path; Crashlytics gets the error in
            // every build.
            val logToLogcatOnError = Constants.isDebug
            try {
                val text = if (APLogger.short) {
                    errorMessage
                } else {
                    "isMain=${APLogger.isMainThread()}; $errorMessage"
                }
                if (logToLogcatOnError) {
                    when (errorType) {
                        APLogger.Type.Info -> Log.i("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Verbose -> Log.v("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Debug -> Log.d("SurveyAttemptMessageReceiver", text)
                        APLogger.Type.Warning -> Log.w("SurveyAttemptMessageReceiver", text, t)
                        // errorType is fixed to Error, so this branch runs and attaches the stack
                        // trace of t.
                        APLogger.Type.Error -> Log.e("SurveyAttemptMessageReceiver", text, t)
                        else -> Unit
                    }
                }
                val crashlytics: FirebaseCrashlytics = Firebase.crashlytics
                val cause = ", cause=$t"
                crashlytics.log("SurveyAttemptMessageReceiver: $text$cause")
            } catch (e: Throwable) {
                if (logToLogcatOnError) {
                    // Used only when logging itself failed; it adds the message of t when that
                    // message is not null.
                    println(
                        "[SurveyAttemptMessageReceiver]: $errorMessage" +
                            (if (t.message != null) "; Cause: ${t.message}" else "")
                    )
                }
            }
        }
    }

    companion object
}
