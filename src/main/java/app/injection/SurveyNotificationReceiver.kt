/*
 * Acts on a survey-notification push payload: onReceive decodes the JSON string under
 * "surveyNotificationMsg" into a SurveyNotification and hands it to handleSurveyNotification. Only
 * an Active notification goes further. A WebView survey type is shown at once as a local
 * notification through createPartnerSurvey, while any other type queues SyncGetSurveyWorker with
 * the survey id. Errors in those steps are caught and logged to Crashlytics, and debug traces use
 * a private log helper in APLogger's format.
 */
package app.injection

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.legacy_survey.notification.SurveyNotification
import com.seldafen.base.survey.SurveyType
import com.seldafen.requ.app.workers.SyncGetSurveyWorker
import kotlinx.serialization.decodeFromString
import app.gift.NotificationHelper

class SurveyNotificationReceiver {

    companion object {
        private const val TAG = "SurveyNotificationMessageReceiver"
    }

    private fun createPartnerSurvey(context: Context, surveyNotification: SurveyNotification) {

        log(APLogger.Type.Debug, "createPartnerSurvey(), got partner survey", null, Constants.isDebug, Constants.isDebug)
        // This try logs a failure to show the notification here and returns, so it never reaches
        // the outer catch in handleSurveyNotification.
        try {
            // The survey title becomes the notification text and its id the uuid.
            NotificationHelper(context).showUuidNotification(
                text = surveyNotification.title,
                uuid = surveyNotification.id
            )

        } catch (th: Throwable) {
            // Errors pass true for Crashlytics, so unlike the debug traces they are recorded even
            // in non-debug builds.
            log(APLogger.Type.Error, "createPartnerSurvey() error, cause=$th", th, Constants.isDebug, true)
        }
    }

    private fun handleSurveyNotification(context: Context, surveyNotification: SurveyNotification) {
        try {
            log(
                APLogger.Type.Debug,
                "handleSurveyNotification() surveyNotification=$surveyNotification",
                null,
                Constants.isDebug,
                Constants.isDebug
            )
            // Any other status is dropped without a log entry.
            if (surveyNotification.status === SurveyNotification.Status.Active) {

                // surveyType is compared with the raw value of SurveyType.WebView, so a null type
                // takes the worker path.
                if (surveyNotification.surveyType != null && surveyNotification.surveyType == SurveyType.WebView.value) {
                    createPartnerSurvey(context, surveyNotification)
                } else {
                    SyncGetSurveyWorker.enqueueSurveySync(context, surveyNotification.id)
                }
            }
        } catch (th: Throwable) {
            log(APLogger.Type.Error, "surveyNotificationReceived() error, cause=$th", th, Constants.isDebug, true)
        }
    }

    fun onReceive(context: Context, messageData: Map<*, *>) {
        // check embedded data
        val message: String? = messageData["surveyNotificationMsg"] as String?
        log(APLogger.Type.Debug, "onReceive(), containsKey=${message != null}", null, Constants.isDebug, Constants.isDebug)
        if (message != null) {
            val json = Constants.json
            // Decoding sits outside handleSurveyNotification's try, so malformed JSON throws out
            // of onReceive instead of being logged.
            val surveyNotification = json.decodeFromString<SurveyNotification>(message)
            handleSurveyNotification(context, surveyNotification)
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
        // With both flags false, as every debug call has when Constants.isDebug is off, nothing is
        // written.
        if (toLogcat || toCrashlytics) {
            try {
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
                // If logging throws, stdout gets the unprefixed message plus the cause's message,
                // e.g. "[SurveyNotificationMessageReceiver]: text; Cause: boom", but only when
                // logcat output was requested.
                if (toLogcat) {
                    println("[$TAG]: $message" + (cause?.message?.let { "; Cause: $it" } ?: ""))
                }
            }
        }
    }
}
