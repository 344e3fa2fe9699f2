/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and passes each data payload to a
 * chain of injected receivers. The companion object registers the token from an Activity: it
 * checks Google Play Services first, fetches the token asynchronously, and stores it in
 * NotificationTokenRepository. When the repository reports an update, a device sync is scheduled.
 * onNewToken follows the same store-then-schedule path. All logging goes through one private
 * helper that writes to logcat only when Constants.isDebug is set, and forwards info messages to
 * Crashlytics in every build.
 */
package com.seldafen.requ.app.notification

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.notification.NotificationTokenRepository
import com.seldafen.base.config.device.SyncDeviceWorker
import com.seldafen.base.user.payment.Cash
import com.seldafen.requ.R
import javax.inject.Inject
import app.injection.PassthroughNotificationMessageReceiver
import app.injection.SurveyAttemptMessageReceiver
import app.injection.SurveyCompletionReceiver
import app.injection.SurveyNotificationReceiver
import app.injection.SyncDeviceMessageReceiver

class APFirebaseMessagingService : BaseMessagingService() {

    companion object TokenRegistrar {
        private const val LOG_TAG = "APFirebaseMessagingService"

        fun registerToken(
            activity: Activity,
            notificationTokenRepository: NotificationTokenRepository
        ) {
            // The token is only requested when Play Services is usable; otherwise an info message
            // is logged and nothing is stored.
            if (isPlayServicesAvailable(activity)) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onTokenFetched(notificationTokenRepository, activity, task)
                }
            } else {
                logi(LOG_TAG, "No valid Google Play Services APK found.")
            }
        }

        private fun isPlayServicesAvailable(activity: Activity): Boolean {
            val resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity)
            // Any non-SUCCESS code returns false, so no token fetch happens. Resolvable errors
            // show the Play Services dialog, and other errors close the calling activity.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                    GoogleApiAvailability.getInstance()
                        .getErrorDialog(activity, resultCode, 9000)
                        ?.show()
                } else {
                    logi(LOG_TAG, "GooglePlay does not support this device.")
                    activity.finish()
                }
                return false
            }
            return true
        }

        private fun onTokenFetched(
            notificationTokenRepository: NotificationTokenRepository,
            activity: Activity,
            task: Task<String>
        ) {
            // A failed task only logs a warning with its exception, and the repository keeps its
            // previous token.
            if (!task.isSuccessful) {
                APLogger.w("Fetching FCM registration token failed", task.exception, LOG_TAG)
                return
            }

            val token = task.result
            if (token != null) {
                // A sync is scheduled only when update returns true, so it runs only when the
                // repository reports a change.
                if (notificationTokenRepository.update(token)) {
                    SyncDeviceWorker.schedule(activity)
                }
                // The token itself goes through logd, which is skipped entirely unless
                // Constants.isDebug is set.
                logd(LOG_TAG, "FCM token: $token")
            }
        }

        private fun logd(tag: String, message: String) {
            log(tag, message, APLogger.Type.Debug, Constants.isDebug, Constants.isDebug)
        }

        private fun logi(tag: String, message: String) {
            log(tag, message, APLogger.Type.Info, true, Constants.isDebug)
        }

        // Writes the message to logcat and/or forwards it to Crashlytics
        private fun log(
            tag: String,
            message: String,
            type: APLogger.Type,
            toCrashlytics: Boolean,
            toLogcat: Boolean
        ) {
            // Return early when both destinations are off, so no line is built.
            if (!toLogcat && !toCrashlytics) return
            try {
                // Unless APLogger.short is set, the thread is prefixed, for example "isMain=true;
                // FCM token: abc".
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(tag, line)
                        APLogger.Type.Verbose -> Log.v(tag, line)
                        APLogger.Type.Debug -> Log.d(tag, line)
                        // Warning and Error pass a null throwable; any Type not listed writes
                        // nothing to logcat.
                        APLogger.Type.Warning -> Log.w(tag, line, null)
                        APLogger.Type.Error -> Log.e(tag, line, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$tag: $line")
                }
            } catch (e: Throwable) {
                // If logcat or Crashlytics throws, the raw message falls back to stdout, but only
                // when logcat output was requested; Crashlytics-only messages are dropped.
                if (toLogcat) {
                    println("[$tag]: $message")
                }
            }
        }
    }

    /**
     * These lateinit fields must be injected before onMessageReceived or onNewToken runs; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var surveyNotificationMessageReceiver: SurveyNotificationReceiver

    @Inject
    lateinit var surveyCompletionMessageReceiver: SurveyCompletionReceiver

    @Inject
    lateinit var surveyAttemptMessageReceiver: SurveyAttemptMessageReceiver

    @Inject
    lateinit var notificationTokenRepository: NotificationTokenRepository

    @Inject
    lateinit var passthroughNotificationMessageReceiver: PassthroughNotificationMessageReceiver

    @Inject
    lateinit var syncDeviceMessageReceiver: SyncDeviceMessageReceiver

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logd(LOG_TAG, "From: ${remoteMessage.from}")

        // Messages without a data payload reach none of the receivers; only their notification
        // body is logged.
        if (remoteMessage.data.isNotEmpty()) {
            logd(LOG_TAG, "Message data payload: ${remoteMessage.data}")
            val data: Map<String, String> = remoteMessage.data

            // Every receiver is called in this fixed order with the same map, whatever keys it
            // holds.
            surveyNotificationMessageReceiver.onReceive(this, data)
            surveyCompletionMessageReceiver.onReceive(this, data)
            // The success callback receives the credited Cash. onMessageReceived runs off the main
            // thread, so the toast is posted to the main looper.
            surveyAttemptMessageReceiver.onReceive(
                data,
                onSuccess = object :
                    (Cash) -> Unit {
                    private fun showCashToast(context: Context, cash: Cash) {
                        Toast.makeText(context, context.getString(R.string.notification_toast_cash_message, cash.format()), Toast.LENGTH_LONG).show()
                    }

                    override fun invoke(cash: Cash) {
                        Handler(Looper.getMainLooper()).post {
                            showCashToast(this@APFirebaseMessagingService, cash)
                        }
                    }
                }
            )
            // This receiver also gets the full RemoteMessage, not just its data map.
            passthroughNotificationMessageReceiver.onReceive(this, data, remoteMessage)

            syncDeviceMessageReceiver.onReceive(this, data)
        }

        remoteMessage.notification?.let {
            logd(LOG_TAG, "Message Notification Body: ${it.body}")
        }
    }

    /**
     * The token is stored and synced the same way as in registerToken, using applicationContext
     * because no Activity is available here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logd(LOG_TAG, "onNewToken() token=$token")
        if (notificationTokenRepository.update(token)) {
            SyncDeviceWorker.schedule(applicationContext)
        }
    }
}
