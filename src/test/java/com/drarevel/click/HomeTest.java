/*
 * Checks the Home activity under Robolectric. Starting Home must start FCMRegistrationService, and
 * its home list must hold exactly the seventeen entries in expected, in that order. Each entry is
 * clicked in turn, and the intent it starts is reduced to its class name relative to the
 * activities package plus any keyCheck and k extras, then compared. Each target is then launched
 * from that intent to check whether it finishes at once.
 */
package com.drarevel.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.drarevel.click.Notification.FCMRegistrationService;
import com.drarevel.click.activities.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsRegistrationAndEachEntryOpensItsScreen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // getNextStartedService pops the oldest service start Home queued during setup, so
        // registration must be the first service it starts.
        assertEquals(FCMRegistrationService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());

        String[] expected = {"Offers.Offers", "RequestProducts", "Notification.NotificationList", "Notifications",
                "LandPhone.CategoryLandPhone", "Mobile_bills keyCheck=false", "ScholasticExpenses.CategoryScholasticExpenses",
                "Navigation_List k=processes", "Navigation_List k=openTicket", "Navigation_List k=showTicket",
                "Navigation_List k=sendPlace", "Navigation_List k=nearPosition", "Navigation_List k=collectedCom",
                "Navigation_List k=newReports", "Navigation_List k=reportDay", "Navigation_List k=dailyCredit",
                "Navigation_List k=returnedReports"};
        ListView list = home.findViewById(R.id.homeList);
        // Checking the count first makes an added or removed home entry fail here, rather than as
        // a shifted mismatch further down.
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            shadowOf(list).performItemClick(i);
            Intent intent = shadow.getNextStartedActivity();
            // Stripping the package prefix leaves subpackage paths such as
            // LandPhone.CategoryLandPhone, which is why expected holds dotted names.
            String screen = intent.getComponent().getClassName().replace("com.drarevel.click.activities.", "");
            if (intent.hasExtra("keyCheck")) {
                screen += " keyCheck=" + intent.getStringExtra("keyCheck");
            }
            if (intent.hasExtra("k")) {
                screen += " k=" + intent.getStringExtra("k");
            }
            assertEquals(expected[i], screen);
            // the screen opens from that intent; nearPosition only hands on to location_nearest
            Activity opened = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // expected[i] doubles as the failure message, so a wrong finishing state names the
            // entry that caused it.
            assertEquals(expected[i], expected[i].endsWith("nearPosition"), opened.isFinishing());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent's class name is loaded reflectively so that buildActivity gets the exact
            // activity type; an unknown name fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
