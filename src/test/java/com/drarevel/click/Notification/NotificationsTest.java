/*
 * Exercises the notification flow under Robolectric. Notifications are stored per user in
 * DateBaseNotification, and NotificationList shows only those whose user matches "userid" in the
 * "userinfo" preferences. A tapped row or a pushed notification opens NotificationDescription. The
 * tests also check that MyFCMService both stores and posts an incoming push, that
 * FCMRegistrationService keeps the token and its sent flag in "sharedToken", and that the
 * Notifications screen shows its fixed first entry.
 */
package com.drarevel.click.Notification;

import static com.drarevel.click.Screens.context;
import static com.drarevel.click.Screens.row;
import static com.drarevel.click.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.activities.Notification.NotificationDescription;
import com.drarevel.click.activities.Notification.NotificationList;
import com.drarevel.click.activities.Notifications;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * NotificationList and MyFCMService both read the current user from this key, so each test
     * sets it first; commit writes synchronously, so the screen built next already sees it.
     */
    private static void userId(String id) {
        context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("userid", id).commit();
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        userId("u1");
        // A row stored for another user keeps the table non-empty, so the empty view can only come
        // from filtering by user, not from an empty table.
        new DateBaseNotification(context()).addNotification("u2", "other", "user");
        NotificationList list = Robolectric.buildActivity(NotificationList.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layNoNotify).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycleNotification).getVisibility());
    }

    @Test
    public void listShowsTheUsersNotificationsAndATapOpensOne() {
        userId("u1");
        DateBaseNotification db = new DateBaseNotification(context());
        db.addNotification("u1", "First", "one");
        db.addNotification("u2", "Other", "not mine");
        db.addNotification("u1", "Second", "two");
        NotificationList list = Robolectric.buildActivity(NotificationList.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycleNotification);
        assertEquals(View.GONE, list.findViewById(R.id.layNoNotify).getVisibility());
        // Three rows are stored but only u1's two count; the u2 row between them is left out.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Position 1 is the second u1 row, "Second", so the description must show that row's title
        // and text rather than the first one's.
        row(recycler, 1).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationDescription.class.getName(), intent.getComponent().getClassName());
        NotificationDescription description = Robolectric.buildActivity(NotificationDescription.class, intent).setup().get();
        // text joins every visible, non-empty TextView with a newline, so "Second\ntwo\n" means
        // the title is shown before the description.
        assertTrue(text(description.findViewById(android.R.id.content)).contains("Second\ntwo\n"));
    }

    @Test
    public void pushIsStoredForTheUserAndNotifiedWithATapToItsDescription() {
        userId("u9");
        MyFCMService service = Robolectric.buildService(MyFCMService.class).create().get();
        Bundle data = new Bundle();
        // The push carries JSON under "message"; its Address becomes the title and its Description
        // the body, as the extras checked below show.
        data.putString("message", "{\"Address\":\"T\",\"Description\":\"D\"}");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the push, and its tap intent is read back from
        // the PendingIntent to check the extras it will deliver.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        PendingIntent tap = shadowOf(manager).getAllNotifications().get(0).contentIntent;
        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals(NotificationDescription.class.getName(), intent.getComponent().getClassName());
        assertEquals("T", intent.getStringExtra("titleNotification"));
        assertEquals("D", intent.getStringExtra("descNotification"));

        NotificationList list = Robolectric.buildActivity(NotificationList.class).setup().get();
        // Row 0 showing the pushed title and body proves the service also stored the push for u9,
        // the current user, and did more than display it.
        assertEquals("T\nD\n", text(row(list.findViewById(R.id.recycleNotification), 0)));
    }

    @Test
    public void registrationStoresTheTokenAndARefreshMarksItUnsent() {
        SharedPreferences token = context().getSharedPreferences("sharedToken", Context.MODE_PRIVATE);
        // token_sent starts true so the first call can show that a plain registration leaves the
        // flag alone while a refresh clears it.
        token.edit().putBoolean("token_sent", true).commit();
        FCMRegistrationService service = Robolectric.buildService(FCMRegistrationService.class).create().get();
        service.onHandleIntent(new Intent());
        assertNotNull(token.getString("token", null));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token.getString("token", null));
        assertTrue(token.getBoolean("token_sent", false));

        service.onHandleIntent(new Intent().putExtra("refreshed", true));
        // A true "refreshed" extra must reset token_sent to false; the default of true passed to
        // getBoolean makes a missing key fail this check too.
        assertFalse(token.getBoolean("token_sent", true));
    }

    @Test
    public void notificationsScreenShowsItsEntry() {
        Notifications screen = Robolectric.buildActivity(Notifications.class).setup().get();
        // No stored data is set up here: the screen's first row shows a fixed title and date.
        assertEquals("mnnjhjkk\n9/9/2002\n", text(row(screen.findViewById(R.id.notific_rec), 0)));
    }
}
