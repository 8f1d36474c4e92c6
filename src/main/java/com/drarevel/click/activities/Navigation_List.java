/*
 * Opens one screen chosen by the string extra k: most values place a fragment in the container
 * processes_activiity, while nearPosition hands over to location_nearest. onCreate sets the layout
 * and then calls assign, which builds the fragment objects and commits the one that matches. The
 * speed screen also receives the intent's id_sub extra as an argument, and it reports back through
 * backSpeed, which returns to Home.
 */
package com.drarevel.click.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.drarevel.click.R;
import com.drarevel.click.fragments.fragment_navigation.frg_Add_subscription;
import com.drarevel.click.fragments.fragment_navigation.frg_CompanyInvoices;
import com.drarevel.click.fragments.fragment_navigation.frg_add_new_subscription;
import com.drarevel.click.fragments.fragment_navigation.frg_collected_commission;
import com.drarevel.click.fragments.fragment_navigation.frg_daily_credit;
import com.drarevel.click.fragments.fragment_navigation.frg_newTicket;
import com.drarevel.click.fragments.fragment_navigation.frg_new_report;
import com.drarevel.click.fragments.fragment_navigation.frg_payCompanyInvoices;
import com.drarevel.click.fragments.fragment_navigation.frg_report_process;
import com.drarevel.click.fragments.fragment_navigation.frg_reports_number;
import com.drarevel.click.fragments.fragment_navigation.frg_returned_reports;
import com.drarevel.click.fragments.fragment_navigation.frg_sendMyPlace;
import com.drarevel.click.fragments.fragment_navigation.frg_showTickets;
import com.drarevel.click.fragments.fragment_navigation.frg_speed;

/**
 * Implements frg_speed.Interface_BackSpeed so the speed screen has a way back to Home; it is the
 * only fragment callback this activity implements.
 */
public class Navigation_List extends AppCompatActivity implements frg_speed.Interface_BackSpeed {
    /**
     * Fragment objects created fresh by assign; at most one of them is committed during each
     * creation.
     */
    frg_report_process frg_report_process;
    frg_newTicket frg_newTicket;
    frg_showTickets frg_showTickets;
    frg_sendMyPlace frg_sendMyPlace;
    frg_new_report new_report;
    frg_collected_commission frg_collected_commission;
    frg_Add_subscription addSubscription;
    frg_speed frgSpeed;
    frg_add_new_subscription frg_add_new_subscription;
    frg_reports_number frg_reports_number;
    frg_payCompanyInvoices frg_payCompanyInvoices;
    frg_CompanyInvoices frg_CompanyInvoices;
    frg_daily_credit frg_daily_credit;
    frg_returned_reports frg_returned_reports;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processes);
       // No savedInstanceState check guards this call, so after recreation assign commits a newly
       // built fragment that replaces the one the fragment manager restored.
       assign();


    }

    /**
     * Builds every fragment object up front, then picks one by k; the committed transaction is
     * asynchronous and runs after onCreate returns.
     */
    private void assign() {
        //fragments
        frg_report_process = new frg_report_process();
        frg_newTicket  = new frg_newTicket();
        frg_showTickets  = new frg_showTickets();
        frg_sendMyPlace = new frg_sendMyPlace();
        new_report = new frg_new_report();
        frg_collected_commission = new frg_collected_commission();
        addSubscription = new frg_Add_subscription();
        frgSpeed = new frg_speed();
        frg_add_new_subscription = new frg_add_new_subscription();
        frg_reports_number =new frg_reports_number();
        frg_payCompanyInvoices = new frg_payCompanyInvoices();
        frg_CompanyInvoices = new frg_CompanyInvoices();
        frg_daily_credit = new frg_daily_credit();
        frg_returned_reports = new frg_returned_reports();



        //get key from activity
        String key = getIntent().getStringExtra("k");
        // "k" must be present; a missing extra leaves key null and equals throws. Matching is
        // exact and case-sensitive, and an unknown value commits nothing, leaving the container
        // empty.
        if (key.equals("processes")) {
            // replace clears any fragment already in the container, and no transaction is added to
            // the back stack, so system back closes the activity.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_report_process);
            ft.commit();

        }

else if (key.equals("openTicket")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_newTicket);
            ft.commit();
        }

        else if (key.equals("showTicket")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_showTickets);
            ft.commit();
        }

        else if (key.equals("sendPlace")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_sendMyPlace);
            ft.commit();
        }

        else if (key.equals("nearPosition")){
        // Starts location_nearest in place of this activity, which has nothing in its container.
        startActivity(new Intent(Navigation_List.this,location_nearest.class));
        // finish drops this activity from the task, so back from location_nearest returns to
        // whatever started Navigation_List.
        finish();
        }

        else if (key.equals("collectedCom")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_collected_commission);
            ft.commit();
        }

        else if (key.equals("newReports")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,new_report);
            ft.commit();
        }

        else if (key.equals("reportDay")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_reports_number);
            ft.commit();
        }

        else if (key.equals("dailyCredit")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_daily_credit);
            ft.commit();
        }

        else if (key.equals("returnedReports")){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frg_returned_reports);
            ft.commit();
        }

        else if (key.equals("speed")){
            // frg_speed reads the provider's id from its "id_sub" argument.
            Bundle bundle = new Bundle();
            bundle.putString("id_sub", getIntent().getStringExtra("id_sub"));
            // setArguments must run before the fragment is committed; a missing id_sub extra
            // stores null under that key.
            frgSpeed.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.processes_activiity,frgSpeed);
            ft.commit();
        }
        }

    @Override
    public void backSpeed() {
        // With CLEAR_TOP, if a Home instance is already in the task, the activities above it, this
        // one included, are finished so that Home is on top.
        Intent intent = new Intent(Navigation_List.this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
