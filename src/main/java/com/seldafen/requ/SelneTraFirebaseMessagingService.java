package com.seldafen.requ;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import c.b.b.e_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.seldafen.data.model.SurveyNotificationMsg;
import com.seldafen.requ.model.UserResponseMsg;

import java.util.Map;

/**
 * One data message may carry several of the handled keys. Every matching branch in
 * onMessageReceived runs, in the order written.
 */
public class SelneTraFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This API receives a partner survey msg and sends a notification to the user to let him
     * know that a partner survey is there.
     */
    private void sendPartnerSurvey(SurveyNotificationMsg msg) {
        // Any failure to build or show the notification is only printed and does not reach the
        // caller.
        try {
            SurveyNotifier notifier = new SurveyNotifier(this);
            notifier.notifySurvey(msg.getTitle(), msg.getId(), msg.getSurveyType());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The process of showing a payment notification to the user if one is available.
     */
    private void showPaymentNotification(Map<String, String> dataMap) {
        // Both ccy and amt must be present, while panelKey may be null. A non-numeric amt throws
        // NumberFormatException, which is caught and logged.
        try {
            // Retrieve all the data fields and format them
            // for the notification display.
            if (dataMap.get("ccy") != null && dataMap.get("amt") != null) {
                String uiText = CurrencyFormatter.format(Double.parseDouble(dataMap.get("amt")),
                        dataMap.get("ccy"),
                        dataMap.get("panelKey"));
                SurveyNotifier notifier = new SurveyNotifier(this);
                notifier.notifyPayment(uiText);
            }
        } catch (Exception ex) {
            Log.e("NotificationReceived", ex.getMessage(), ex);
        }
    }

    /**
     * The process of showing a survey completion notification if one is available
     */
    private void handleSurveyCompletion(final UserResponseMsg userResponse) {
        // No try block here, so a failure in the notifier escapes onMessageReceived.
        SurveyNotifier notifier = new SurveyNotifier(this);
        notifier.notifyCompletion(userResponse);
    }

    /**
     * Only the three action keys are copied into the bundle. A missing key puts a null value in
     * it.
     */
    private void passActionThrough(String title, String body, Map<String, String> data) {
        try {
            SurveyNotifier notifier = new SurveyNotifier(this);
            Bundle payload = new Bundle();
            payload.putString("actionScene", data.get("actionScene"));
            payload.putString("actionName", data.get("actionName"));
            payload.putString("actionData", data.get("actionData"));
            notifier.notifyAction(title, body, payload);
        } catch (Exception ex) {
            Log.e("APFirebaseMsgService", "Unable to pass through notification");
        }
    }

    /**
     * The process of handling survey notifications sent to the user by the system
     */
    private void handleSurveyNotification(SurveyNotificationMsg surveyStatusMsg) {
        try {
            // See if it's an active survey.
            if (surveyStatusMsg.getStatus() == SurveyNotificationMsg.SurveyNotificationStatus.Active) {
                Log.d("surveyNotiReceived", "got global survey");
                // The match on "WebView" is exact and case-sensitive. Any other type, including
                // null, falls through to a scheduled fetch of the survey.
                if (surveyStatusMsg.getSurveyType() != null && surveyStatusMsg.getSurveyType().equals("WebView")) {
                    Log.d("surveyNotiReceived", "got partner survey");
                    // This call notifies the user about a partner web survey.
                    sendPartnerSurvey(surveyStatusMsg);
                } else {
                    // For any other survey, the retrieval of the survey details is scheduled.
                    SyncService.scheduleGetSurvey(this, surveyStatusMsg.getId());
                }
            }
        } catch (Exception ex) {
            Log.e("NotificationReceived", ex.getMessage(), ex);
        }

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.s0 remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("APFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            Map<String,String> dataMap = remoteMessage.getData();

            // The following sends a survey notification to the user based upon the type
            // of message received.
            if (dataMap.containsKey("surveyNotificationMsg")) {
                // Now using the information in the message, the handleSurveyNotification is called.
                e_2 gson = new e_2();
                // Nothing in onMessageReceived catches exceptions from these parses, so a
                // malformed payload stops the branches that follow.
                String notificationMsgString = (String) dataMap.get("surveyNotificationMsg");
                SurveyNotificationMsg surveyMsg = gson.i(notificationMsgString,
                        SurveyNotificationMsg.class);
                handleSurveyNotification(surveyMsg);
            }

            // The following method is used to show a survey completion notification to the user
            if (dataMap.containsKey("surveyCompletionMsg")) {
                e_2 gson = new e_2();
                String userResponseString = (String) dataMap.get("surveyCompletionMsg");
                Log.d("APFirebaseMsgService", userResponseString);
                // Only responseType is read; every other field in the completion message is
                // dropped.
                Map<String, Object> responseMap = gson.i(userResponseString, Map.class);
                UserResponseMsg userResponse = new UserResponseMsg();
                userResponse.setResponseType((String) responseMap.get("responseType"));
                handleSurveyCompletion(userResponse);
            }

            if (dataMap.containsKey("surveyAttemptMsg")) {
                e_2 gson = new e_2();
                String surveyAttemptString = (String) dataMap.get("surveyAttemptMsg");
                Log.d("APFirebaseMsgService", surveyAttemptString);
                // The map is unchecked. If a value is not a String, its use as a String in
                // showPaymentNotification throws ClassCastException, which that method catches and
                // logs.
                Map<String, String> responseMap = gson.i(surveyAttemptString, Map.class);
                // surveyId only gates the notification; its value is not used.
                if (responseMap.containsKey("surveyId")) {
                    // Show payment notification
                    showPaymentNotification(responseMap);
                }
            }

            // Used for any notification directed to an action in the device.
            if (dataMap.containsKey("actionScene")) {
                passActionThrough(remoteMessage.P() != null ? remoteMessage.P().c() : null,
                        remoteMessage.P() != null ? remoteMessage.P().a() : null,
                        dataMap);
            }

            // Whenever you receive this message, it will call the SyncService to
            // sync the device and the backend.
            if (dataMap.containsKey("syncDevice")) {
                SyncService.scheduleSyncDeviceNow(getApplicationContext());
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.P() != null) {
            Log.d("APFirebaseMsgService", "Message Notification Body: " + remoteMessage.P().a());
        }
    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM registration
     * token is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SharedPreferences sharedPrefs =
                getApplicationContext().getSharedPreferences("REQU_PREFS",
                        Context.MODE_PRIVATE);

        // The last stored id is compared with the new token, so an unchanged token causes no sync.
        String refreshedToken = sharedPrefs.getString("registration_id", "");

        // Only send a registration token to the backend if the token is different than what
        // is stored in the shared preferences.
        if (!refreshedToken.equals(token)) {
            // Write the token to the shared preferences and then schedule the
            // device sync that sends it.
            sharedPrefs.edit().putString("registration_id", token).apply();
            // apply updates the in-memory preferences at once, so a sync that reads
            // registration_id sees the new token before the disk write ends.
            SyncService.scheduleSyncDeviceNow(getApplicationContext());
        }

    } // End of onNewToken
}
