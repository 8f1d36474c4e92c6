/*
 * Lists the home_entries strings and turns a tap into a screen launch: a position below
 * screens.length opens that class from screens, and any later position opens Navigation_List with
 * the matching keys value under the extra k. The saved language is applied before the layout
 * inflates. FCMRegistrationService is started every time this screen is created. home_entries must
 * list the screens first and then the keys, in the same order as these arrays, or a tap opens the
 * wrong screen.
 */
package com.drarevel.click.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarevel.click.Notification.FCMRegistrationService;
import com.drarevel.click.R;
import com.drarevel.click.activities.LandPhone.CategoryLandPhone;
import com.drarevel.click.activities.Notification.NotificationList;
import com.drarevel.click.activities.Offers.Offers;
import com.drarevel.click.activities.ScholasticExpenses.CategoryScholasticExpenses;

import java.util.Locale;

/**
 * The launcher: one entry a screen, in the order of the "home_entries" array.
 */
public class Home extends AppCompatActivity {
    ListView listHome;
    Locale locale;
    /**
     * Position i of the list opens screens[i], so reordering this array without reordering
     * home_entries changes which label opens which screen.
     */
    Class<?>[] screens = {Offers.class, RequestProducts.class, NotificationList.class, Notifications.class,
            CategoryLandPhone.class, Mobile_bills.class, CategoryScholasticExpenses.class};
    // the entries after the screens open Navigation_List with these "k" values
    String[] keys = {"processes", "openTicket", "showTicket", "sendPlace", "nearPosition", "collectedCom",
            "newReports", "reportDay", "dailyCredit", "returnedReports"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the layout and the home_entries array load in the
        // saved locale.
        loadLanguage();
        setContentView(R.layout.activity_home);
        startService(new Intent(this, FCMRegistrationService.class));
        listHome = findViewById(R.id.homeList);
        listHome.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.home_entries)));
        listHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // screens holds seven classes, so position 6 still opens
                // CategoryScholasticExpenses, position 7 maps to keys[0] (processes) and position
                // 16 maps to keys[9] (returnedReports).
                if (position < screens.length) {
                    intent = new Intent(Home.this, screens[position]);
                    if (screens[position] == Mobile_bills.class) {
                        // Mobile_bills opens on its operator list
                        intent.putExtra("keyCheck", "false");
                    }
                } else {
                    intent = new Intent(Home.this, Navigation_List.class);
                    intent.putExtra("k", keys[position - screens.length]);
                }
                startActivity(intent);
            }
        });
    }

    private void loadLanguage() {
        // Builds the locale from the saved code, or from ar when key_lang is unset, and makes it
        // both the process default and this Resources' configuration.
        locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private String getLangCode() {
        SharedPreferences sharedPref = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPref.getString("key_lang", "ar");
    }
}
