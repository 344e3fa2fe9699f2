/*
 * Static setters that each write one dependency into a field of an APFirebaseMessagingService
 * instance. They do no checks, so null is stored as given and any earlier value is overwritten.
 */
package app.injection;

import com.seldafen.base.app.notification.NotificationTokenRepository;
import com.seldafen.requ.app.notification.APFirebaseMessagingService;

// Setters for the injected fields of APFirebaseMessagingService.
public abstract class FirebaseServiceFields {
    public static void setTokenRepository(APFirebaseMessagingService instance, NotificationTokenRepository tokenRepository) {
        instance.notificationTokenRepository = tokenRepository;
    }

    /**
     * The field written here is the passthrough notification message receiver.
     */
    public static void setServiceHandler(APFirebaseMessagingService instance, PassthroughNotificationMessageReceiver passthroughNotificationMessageReceiver) {
        instance.passthroughNotificationMessageReceiver = passthroughNotificationMessageReceiver;
    }

    /**
     * The field written here is the survey attempt message receiver.
     */
    public static void setImageLoader(APFirebaseMessagingService instance, SurveyAttemptMessageReceiver surveyAttemptMessageReceiver) {
        instance.surveyAttemptMessageReceiver = surveyAttemptMessageReceiver;
    }

    /**
     * The field written here is the survey completion message receiver.
     */
    public static void setNotifier(APFirebaseMessagingService instance, SurveyCompletionReceiver surveyCompletionMessageReceiver) {
        instance.surveyCompletionMessageReceiver = surveyCompletionMessageReceiver;
    }

    /**
     * The field written here is the survey notification message receiver.
     */
    public static void setReceiver(APFirebaseMessagingService instance, SurveyNotificationReceiver surveyNotificationMessageReceiver) {
        instance.surveyNotificationMessageReceiver = surveyNotificationMessageReceiver;
    }

    /**
     * The field written here is the sync device message receiver.
     */
    public static void setUpdateChecker(APFirebaseMessagingService instance, SyncDeviceMessageReceiver syncDeviceMessageReceiver) {
        instance.syncDeviceMessageReceiver = syncDeviceMessageReceiver;
    }
}
