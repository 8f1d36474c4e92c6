/*
 * Drives screens that need no server under Robolectric and checks what each one shows and where
 * its buttons lead. The land-phone and scholastic categories open their sub-screens and return to
 * Home. Mobile_bills picks a fragment from the keyType extra or shows the operator list, whose
 * entries each open an operator fragment whose back restores the list, also after a rotation.
 * Navigation_List commits one fragment per "k" value. Privilege and language preferences are
 * written before a screen is built, because the screen reads them while it is created.
 */
package com.drarevel.click.activities;

import static com.drarevel.click.Screens.back;
import static com.drarevel.click.Screens.context;
import static com.drarevel.click.Screens.language;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.drarevel.click.R;
import com.drarevel.click.activities.LandPhone.CategoryLandPhone;
import com.drarevel.click.activities.LandPhone.Land_phone_bill;
import com.drarevel.click.activities.LandPhone.NewLineLand;
import com.drarevel.click.activities.ScholasticExpenses.CategoryScholasticExpenses;
import com.drarevel.click.activities.ScholasticExpenses.UniversityExpensesCategory;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_etislat_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_etislat_kh;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_mobil_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_orange_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_vod_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_we_bill;
import com.drarevel.click.fragments.fragment_navigation.frg_collected_commission;
import com.drarevel.click.fragments.fragment_navigation.frg_daily_credit;
import com.drarevel.click.fragments.fragment_navigation.frg_newTicket;
import com.drarevel.click.fragments.fragment_navigation.frg_new_report;
import com.drarevel.click.fragments.fragment_navigation.frg_report_process;
import com.drarevel.click.fragments.fragment_navigation.frg_reports_number;
import com.drarevel.click.fragments.fragment_navigation.frg_returned_reports;
import com.drarevel.click.fragments.fragment_navigation.frg_sendMyPlace;
import com.drarevel.click.fragments.fragment_navigation.frg_showTickets;
import com.drarevel.click.fragments.fragment_navigation.frg_speed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {

    /**
     * Pops the next started activity, so consecutive calls check consecutive launches in the order
     * they happened.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Fragment shown(AppCompatActivity activity, int container) {
        // Fragment transactions commit asynchronously on the main looper, so the looper is drained
        // first; otherwise the previous fragment, or null, would be found in the container.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Returns the drawable resource the navigation icon was created from, which tells left__arrow
     * apart from right__arrow.
     */
    private static int arrow(Toolbar toolbar) {
        return shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    @Test
    public void landPhoneHidesTheCardsSwitchedOffAndOpensEachScreen() {
        // arr_priviliage lists the privilege keys, and each key maps to "true" or "false"; the
        // checks below tie a1 to the bill card and b78 to the new-line card.
        context().getSharedPreferences("pref_privilage", Context.MODE_PRIVATE).edit().putStringSet("arr_priviliage", Set.of("a1", "b78", "c5"))
                .putString("a1", "false").putString("b78", "true").putString("c5", "false").commit();
        CategoryLandPhone screen = Robolectric.buildActivity(CategoryLandPhone.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.LandPhoneBill).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newLine).getVisibility());
        // No language is stored yet, so the default "ar" gives the right-pointing arrow.
        assertEquals(R.drawable.right__arrow, arrow(screen.findViewById(R.id.toolbar_cat_landPhone)));

        // performClick calls the listener even on a view that is GONE, so both launches can be
        // checked here.
        screen.findViewById(R.id.LandPhoneBill).performClick();
        assertEquals(Land_phone_bill.class.getName(), next(screen));
        screen.findViewById(R.id.newLine).performClick();
        assertEquals(NewLineLand.class.getName(), next(screen));
        back(screen.findViewById(R.id.toolbar_cat_landPhone));
        assertEquals(Home.class.getName(), next(screen));

        // Both flags are flipped and "en" is stored before rebuilding, which shows the screen
        // reads them at creation: the cards swap and the arrow turns left.
        context().getSharedPreferences("pref_privilage", Context.MODE_PRIVATE).edit().putString("a1", "true").putString("b78", "false").commit();
        language("en");
        screen = Robolectric.buildActivity(CategoryLandPhone.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LandPhoneBill).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.newLine).getVisibility());
        assertEquals(R.drawable.left__arrow, arrow(screen.findViewById(R.id.toolbar_cat_landPhone)));
    }

    @Test
    public void scholasticExpensesOpensTheUniversityList() {
        CategoryScholasticExpenses screen = Robolectric.buildActivity(CategoryScholasticExpenses.class).setup().get();
        screen.findViewById(R.id.universityExpenses).performClick();
        assertEquals(UniversityExpensesCategory.class.getName(), next(screen));
        back(screen.findViewById(R.id.toolbar_scholastic));
        assertEquals(Home.class.getName(), next(screen));
    }

    @Test
    public void mobileBillsOpensByTypeAndEachOperatorGoesBackToTheList() {
        // Each pair is a keyType value and the fragment Mobile_bills must show for it when
        // keyCheck is "true"; "3" gives the operator list itself.
        String[][] types = {{"5", frg_etislat_bill.class.getName()}, {"6", frg_orange_bill.class.getName()},
                {"7", frg_vod_bill.class.getName()}, {"90", frg_etislat_kh.class.getName()}, {"3", frg_mobil_bill.class.getName()}};
        for (String[] type : types) {
            Intent intent = new Intent(context(), Mobile_bills.class).putExtra("keyCheck", "true").putExtra("keyType", type[0]);
            Mobile_bills bills = Robolectric.buildActivity(Mobile_bills.class, intent).setup().get();
            // The keyType doubles as the failure message, naming the type whose fragment was
            // wrong.
            assertEquals(type[0], type[1], shown(bills, R.id.frame_mobill_bill).getClass().getName());
        }

        Intent intent = new Intent(context(), Mobile_bills.class).putExtra("keyCheck", "false");
        // The controller is kept so that the same activity can be recreated later to simulate a
        // rotation.
        ActivityController<Mobile_bills> controller = Robolectric.buildActivity(Mobile_bills.class, intent).setup();
        Mobile_bills bills = controller.get();
        // The operator list's positions 0 to 4 must open these fragments in this order.
        Class<?>[] operators = {frg_vod_bill.class, frg_orange_bill.class, frg_etislat_bill.class, frg_etislat_kh.class, frg_we_bill.class};
        for (int i = 0; i < operators.length; i++) {
            // The list is fetched from whatever fragment the container holds now, so the loop does
            // not rely on a view from the previous pass.
            ListView list = shown(bills, R.id.frame_mobill_bill).getView().findViewById(R.id.operatorList);
            shadowOf(list).performItemClick(i);
            Fragment operator = shown(bills, R.id.frame_mobill_bill);
            assertEquals(operators[i], operator.getClass());
            // The operator's back reaches Mobile_bills through the fragment's listener, which must
            // put the list fragment back into the same container.
            back(operator.getView().findViewById(R.id.toolbar_bill));
            assertEquals(frg_mobil_bill.class, shown(bills, R.id.frame_mobill_bill).getClass());
        }
        // The list fragment's own toolbar back leaves Mobile_bills for Home.
        back(shown(bills, R.id.frame_mobill_bill).getView().findViewById(R.id.toolbar_mobile_bill));
        assertEquals(Home.class.getName(), next(bills));

        // a rotation keeps the operator shown, and its back still reaches this screen
        bills.onItemClick_Orangebill();
        shown(bills, R.id.frame_mobill_bill);
        // recreate rebuilds the activity from saved state; the back check that follows requires
        // the restored fragment to reach the new activity, not the destroyed one.
        bills = controller.recreate().get();
        Fragment kept = shown(bills, R.id.frame_mobill_bill);
        assertEquals(frg_orange_bill.class, kept.getClass());
        back(kept.getView().findViewById(R.id.toolbar_bill));
        assertEquals(frg_mobil_bill.class, shown(bills, R.id.frame_mobill_bill).getClass());
    }

    @Test
    public void navigationListCommitsTheFragmentOfEachKey() {
        // Each pair is a "k" value and the fragment Navigation_List must commit into
        // processes_activiity for it.
        Object[][] keys = {{"processes", frg_report_process.class}, {"openTicket", frg_newTicket.class},
                {"showTicket", frg_showTickets.class}, {"sendPlace", frg_sendMyPlace.class}, {"collectedCom", frg_collected_commission.class},
                {"newReports", frg_new_report.class}, {"reportDay", frg_reports_number.class}, {"dailyCredit", frg_daily_credit.class},
                {"returnedReports", frg_returned_reports.class}};
        for (Object[] key : keys) {
            Intent intent = new Intent(context(), Navigation_List.class).putExtra("k", (String) key[0]);
            Navigation_List screen = Robolectric.buildActivity(Navigation_List.class, intent).setup().get();
            assertEquals(key[1], shown(screen, R.id.processes_activiity).getClass());
        }

        Intent intent = new Intent(context(), Navigation_List.class).putExtra("k", "nearPosition");
        Navigation_List screen = Robolectric.buildActivity(Navigation_List.class, intent).setup().get();
        // nearPosition commits no fragment and starts location_nearest instead.
        assertEquals(location_nearest.class.getName(), next(screen));

        // The speed key also takes id_sub, which must arrive unchanged in the fragment's
        // arguments.
        intent = new Intent(context(), Navigation_List.class).putExtra("k", "speed").putExtra("id_sub", "5");
        screen = Robolectric.buildActivity(Navigation_List.class, intent).setup().get();
        Fragment speed = shown(screen, R.id.processes_activiity);
        assertTrue(speed instanceof frg_speed);
        assertEquals("5", speed.getArguments().getString("id_sub"));
        back(speed.getView().findViewById(R.id.toolbar_speed));
        // frg_speed's toolbar back leaves Navigation_List for Home.
        assertEquals(Home.class.getName(), next(screen));
    }
}
