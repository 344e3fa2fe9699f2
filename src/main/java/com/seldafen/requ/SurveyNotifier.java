package com.seldafen.requ;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Shows the notifications of the older sync code. A tap opens the app at its launcher.
 */
public class SurveyNotifier {
    private final Context context;

    public SurveyNotifier(Context context) {
        this.context = context;
    }

    /**
     * One notification per survey: the uuid is the tag, so a repeated survey replaces its own.
     */
    public void notifyNewSurvey(String title, String uuid, String surveyType) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel, under the same name, as the app's NotificationChannelPlugin makes at start.
            manager.createNotificationChannel(new NotificationChannel("Main", "Surveys", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Main")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(uuid, 999, builder.build());
    }
}
