/*
 * Handles each incoming Firebase data message. It parses the message entry as JSON into a
 * Notification, saves its title and description under the stored user id, and then shows a system
 * notification that opens a detail screen. assign runs on every message and rebuilds the parser,
 * the database helper and the user id, so a user id changed in preferences is used from the next
 * message on.
 */
package com.drarevel.click.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.drarevel.click.R;
import com.drarevel.click.activities.Notification.NotificationDescription;
import com.drarevel.click.model.Notification;

public class MyFCMService extends FirebaseMessagingService {
    DateBaseNotification dateBaseNotification;
    Gson gson;
    SharedPreferences preferences;
    String userID;

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        assign();
        Log.e("** message", "" + remoteMessage.getData().get("message"));
        Notification notification = this.gson.fromJson(remoteMessage.getData().get("message"), Notification.class);
        // The title comes from the address field, matching how DateBaseNotification maps its title
        // column.
        String title = notification.getAddress();
        String desc = notification.getDescription();
        this.dateBaseNotification.addNotification(this.userID, title, desc);
        sendNotfy(title, desc);
    }

    private void sendNotfy(String title, String des) {
        Intent intent = new Intent(this, NotificationDescription.class);
        intent.putExtra("titleNotification", title);
        intent.putExtra("descNotification", des);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the detail screen opens on
        // the first tap alone.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id must match the one created below on Android O and later. The body shows
        // the title, the heading shows the app name, and the description reaches only the detail
        // screen through the extras.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default").setSmallIcon(R.drawable.app_logo).setContentText(title).setAutoCancel(true).setContentTitle(getResources().getString(R.string.app_name)).setSound(defaultSoundUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, and calling create again for an
        // existing id adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new notification replace the one before it instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void assign() {
        this.gson = new Gson();
        this.dateBaseNotification = new DateBaseNotification(this);
        this.preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // Without a saved id, notifications are stored under the user id 0.
        this.userID = this.preferences.getString("userid", "0");
    }
}
