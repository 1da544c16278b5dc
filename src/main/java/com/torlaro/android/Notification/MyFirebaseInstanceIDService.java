package com.torlaro.android.Notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * FirebaseMessagingService class file
 * Receives the refreshed token used for sending notifications to the device
 **/
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // The token is not sent anywhere.
    }
}
