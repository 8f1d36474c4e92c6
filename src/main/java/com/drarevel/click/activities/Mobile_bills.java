/*
 * Hosts the mobile-bill screens in the single container frame_mobill_bill: a list fragment,
 * frg_mobil_bill, and one fragment per provider, swapped by replace transactions. The fragments
 * call back into this activity through the six listener interfaces it implements. Each item click
 * shows a provider fragment, and each back click puts the list back. On first creation the intent
 * extras keyCheck and keyType can open a provider fragment straight away instead of the list. No
 * transaction is added to the back stack, so the system back button leaves the activity rather
 * than stepping back to the list.
 */
package com.drarevel.click.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drarevel.click.R;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_etislat_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_etislat_kh;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_mobil_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_orange_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_vod_bill;
import com.drarevel.click.fragments.fragment_mobile_bill.frg_we_bill;

public class Mobile_bills extends AppCompatActivity implements frg_mobil_bill.itemClick , frg_etislat_bill.Click_Etislat,frg_orange_bill.Click_Orange , frg_vod_bill.Click_Vod,frg_etislat_kh.Click_Etislat_kh,frg_we_bill.Click_WE{

    /**
     * One instance per screen, built in onCreate and reused by every later transaction, so going
     * back to the list shows the same frg_mobil_bill object each time.
     */
    frg_mobil_bill frg_mobil_bill;
    frg_etislat_bill frg_etislat_bill;
    frg_vod_bill frg_vod_bill;
    frg_orange_bill frg_orange_bill;
    frg_we_bill frg_we_bill;
    frg_etislat_kh frg_etislat_kh;

    /**
     * Read from the intent extras only on first creation; a recreated activity returns before
     * setting them, so both stay null.
     */
    String key,type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile_bills);

        //defined fragments
        frg_mobil_bill = new frg_mobil_bill();
        frg_vod_bill = new frg_vod_bill();
        frg_etislat_bill = new frg_etislat_bill();
        frg_orange_bill = new frg_orange_bill();
        frg_etislat_kh = new frg_etislat_kh();
        frg_we_bill = new frg_we_bill();
        // After a rotation the fragment manager restores the shown fragment as a new instance: keep
        // it in its field, so that it gets this screen as its listener below.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_mobill_bill);
        if (shown instanceof frg_mobil_bill) frg_mobil_bill = (frg_mobil_bill) shown;
        else if (shown instanceof frg_vod_bill) frg_vod_bill = (frg_vod_bill) shown;
        else if (shown instanceof frg_etislat_bill) frg_etislat_bill = (frg_etislat_bill) shown;
        else if (shown instanceof frg_orange_bill) frg_orange_bill = (frg_orange_bill) shown;
        else if (shown instanceof frg_etislat_kh) frg_etislat_kh = (frg_etislat_kh) shown;
        else if (shown instanceof frg_we_bill) frg_we_bill = (frg_we_bill) shown;
        //onclick the fragments
        frg_mobil_bill.setListener(this);
        frg_etislat_bill.setListener(this);
        frg_vod_bill.setListener(this);
        frg_orange_bill.setListener(this);
        frg_etislat_kh.setListener(this);
        frg_we_bill.setListener(this);
        // setListener runs before this check so a restored fragment is wired on recreation too;
        // the fragment manager brings back the shown fragment itself, so no transaction is
        // committed then.
        if (savedInstanceState != null) {
            return;
        }

        // Shows the list first; a provider transaction below, if any, is committed after this one
        // and replaces the list, since commits run in order.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill,frg_mobil_bill);
        ft.commit();
        // The keyCheck extra must be present: a missing one leaves key null and equals throws.
        // Only the exact string true selects a provider.
        key = getIntent().getStringExtra("keyCheck");
        if (key.equals("true")) {
             type = getIntent().getStringExtra("keyType");
            // keyType must be present here. 5 selects frg_etislat_bill, 6 frg_orange_bill, 7
            // frg_vod_bill and 90 frg_etislat_kh; no code selects frg_we_bill, and any other value
            // commits nothing, so the list stays.
            FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            if (type.equals("5")) {
                ft2.replace(R.id.frame_mobill_bill,frg_etislat_bill);
                ft2.commit();
            }else if (type.equals("6")) {
                ft2.replace(R.id.frame_mobill_bill, frg_orange_bill);
                ft2.commit();
            }else if (type.equals("7")) {
                ft2.replace(R.id.frame_mobill_bill, frg_vod_bill);
                ft2.commit();
            }else if (type.equals("90")) {
                ft2.replace(R.id.frame_mobill_bill, frg_etislat_kh);
                ft2.commit();
            }


                }
    }


    //on click Vod
    @Override
    public void onItemClick_Vodbill() {
        // Each onItemClick method replaces whatever is shown with the matching provider fragment;
        // the removed fragment is torn down, but its object stays in its field and is added again
        // on the next click.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill,frg_vod_bill);
        ft.commit();

    }


    //on click Orange
    @Override
    public void onItemClick_Orangebill() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill,frg_orange_bill);
        ft.commit();
    }

    //on click Etislat
    @Override
    public void onItemClick_Etislatbill() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill,frg_etislat_bill);
        ft.commit();
}

//on click Etislat Kh
    @Override
    public void onItemClick_Etislatkh() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill, frg_etislat_kh);
        ft.commit();

    }

    //on click WE
    @Override
    public void onItemClick_We() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_mobill_bill, frg_we_bill);
        ft.commit();
    }

    //return to home
    @Override
    public void backMain() {
        // Starts Home without flags and without finishing, so this activity stays beneath Home in
        // the task.
        startActivity(new Intent(Mobile_bills.this, Home.class));
    }

//click back
    @Override
    public void clickBack_Etislat() {
        // Every clickBack method does the same: it puts the list fragment back into the container,
        // whichever provider fragment was shown.
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.frame_mobill_bill,frg_mobil_bill);
        ft2.commit();

    }



    @Override
    public void clickBack_Org() {
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.frame_mobill_bill, frg_mobil_bill);
        ft2.commit();
    }

    @Override
    public void clickBack_vod() {
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.frame_mobill_bill, frg_mobil_bill);
        ft2.commit();

    }

    @Override
    public void clickBackEtislat() {
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.frame_mobill_bill, frg_mobil_bill);
        ft2.commit();

    }

    @Override
    public void clickBack_we() {
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.frame_mobill_bill, frg_mobil_bill);
        ft2.commit();
    }
}
