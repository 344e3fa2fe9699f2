/*
 * Posts high-priority notifications that open HomeActivity on the surveys tab. The public show
 * methods only queue work on the main looper. The private post methods build the notification,
 * attach a PendingIntent, log and hand it to NotificationManager. Bundle notifications share one
 * fixed tag and id, so each replaces the last, while UUID notifications are keyed by their uuid.
 */
package app.gift

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.navigation.Destination
import com.seldafen.base.app.APLogger
import com.seldafen.requ.R
import com.seldafen.requ.features.home.HomeActivity

class NotificationHelper(private val context: Context) {

    companion object {
        /**
         * Exposed as a static method to Java callers. Any failure getting the service or
         * cancelling is logged as a warning rather than thrown.
         */
        @JvmStatic
        fun cancelAllNotifications(context: Context) {
            try {
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.cancelAll()
            } catch (error: Exception) {
                APLogger.w("cancelAllNotif: ${error.message}", null, "Notification")
            }
        }
    }

    private var channelId: String = "Main"

    /**
     * Returns at once. The notification is built later on the main thread, so errors there do not
     * reach the caller.
     */
    fun showNotification(title: String?, text: String?, bundle: Bundle?) {
        Handler(Looper.getMainLooper()).post { postBundleNotification(title, text, bundle) }
    }

    fun showUuidNotification(text: String?, uuid: String?) {
        Handler(Looper.getMainLooper()).post { postUuidNotification(text, uuid) }
    }

    /**
     * Android 12 and later require an explicit mutability flag. FLAG_CANCEL_CURRENT cancels an
     * existing matching PendingIntent before making a new one.
     */
    private val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT

    private fun postBundleNotification(title: String?, text: String?, bundle: Bundle?) {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)

        builder.setLights(Color.BLUE, 300, 300)
        builder.setAutoCancel(true)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setPriority(NotificationCompat.PRIORITY_MAX)

        val destination = Destination.TabDestination.TabSurveys
        val intent = HomeActivity.createIntent(context, destination)
        // A per-call action makes each intent differ, so with request code 0 a new PendingIntent
        // does not cancel the one held by an older notification.
        intent.setAction(System.currentTimeMillis().toString())
        // The bundle must not be null here.
        intent.putExtras(bundle!!)
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, pendingIntentFlags))

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        APLogger.w("997 with title:$title", null, "Notification")

        // The same tag and id 997 are used every time, so a new bundle notification replaces the
        // previous one.
        mNotificationManager.notify("PASSTHROUGH", 997, builder.build())
    }

    private fun postUuidNotification(text: String?, uuid: String?) {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)

        builder.setLights(Color.BLUE, 300, 300)
        builder.setAutoCancel(true)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setPriority(NotificationCompat.PRIORITY_MAX)

        val destination = Destination.TabDestination.TabSurveys
        val intent = HomeActivity.createIntent(context, destination)
        intent.setAction(System.currentTimeMillis().toString())
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, pendingIntentFlags))

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        APLogger.w("999 For UUID:$uuid", null, "Notification")

        // The tag is the uuid with id 999, so notifications with the same uuid replace each other,
        // while different uuids stay side by side.
        mNotificationManager.notify(uuid, 999, builder.build())
    }
}
