/*
 * Handles each incoming push message by raising a stored unread counter, telling in-app listeners
 * through a local broadcast, and then showing a notification. The data payload's "data" entry is
 * tried first as a JSON string holding title, message and image. If that parsing fails for any
 * reason, the plain notification payload is used instead. A notification titled "inactive" signs
 * the user out and returns to the login screen instead of showing anything.
 */
package com.torlaro.android.Notification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.UserSession;

import android.content.Intent;
import android.content.SharedPreferences;

import app.util.AppUtils;
import app.util.NotificationHelper;

import com.torlaro.android.activity.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import json.JsonObject;

/**
 * FirebaseMessagingService class file
 * Counts incoming push messages and shows them as notifications;
 * an "inactive" notification signs the user out
 **/
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages with neither a data map nor a notification part are ignored, so they neither
        // change the count nor broadcast.
        if (remoteMessage.getData().size() > 0 || remoteMessage.getNotification() != null) {

            // The count lives in its own private preferences file and starts from 0 when absent; a
            // stored 4 becomes 5, and apply() writes it asynchronously.
            SharedPreferences preferences = getSharedPreferences("NOTIFICATION_COUNT", MODE_PRIVATE);
            int notificationCount = preferences.getInt("notificationCount", 0);
            notificationCount++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("notificationCount", notificationCount);
            editor.apply();

            // The broadcast carries no extras, so receivers registered for "pushNotification" must
            // read the new count from the preferences themselves.
            Intent intent = new Intent("pushNotification");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


            try {
                JsonObject jsonObject = new JsonObject(remoteMessage.getData().get("data"));
                String title = jsonObject.getString("title");
                String message = jsonObject.getString("message");
                String imageUrl = jsonObject.getString("image");
                NotificationHelper helper = new NotificationHelper(getApplicationContext());
                helper.showNotification(title, message, imageUrl);

            } catch (Exception e) {

                // Reached on any exception from the JSON path, including a missing "data" key;
                // with no notification part there is nothing to show, though the count was already
                // raised.
                if (remoteMessage.getNotification() == null) {
                    return;
                }

                String title = remoteMessage.getNotification().getTitle();
                String message = remoteMessage.getNotification().getBody();

                if ("inactive".equalsIgnoreCase(title)) {
                    AppUtils.clearPreferences("login_logout");
                    UserSession.clearSession();
                    Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                    // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, and
                    // CLEAR_TASK drops existing screens so back cannot return to the signed-out
                    // session.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                } else {
                    NotificationHelper helper = new NotificationHelper(getApplicationContext());
                    helper.showNotification(title, message, "");
                }
            }

        }

    }
}
