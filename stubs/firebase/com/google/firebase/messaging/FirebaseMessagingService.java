/*
 * Stand-in for Firebase's FirebaseMessagingService (Google Play services and Google's push server do
 * not run here): a plain Android service whose onMessageReceived does nothing. The app's subclass
 * gets its messages from whoever calls onMessageReceived, as the push service would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
