/*
 * Lists the signed-in user's stored notifications from DateBaseNotification, or shows an
 * empty-state layout when there are none. The user id comes from the "userinfo" preferences and
 * defaults to "0". The activity implements the adapter's callback, so a tapped row calls
 * moveNextPage, which opens NotificationDescription with that row's title and text.
 */
package com.drarevel.click.activities.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.Notification.DateBaseNotification;
import com.drarevel.click.R;
import com.drarevel.click.activities.Home;
import com.drarevel.click.adapter.adapter_notfy;

import java.util.Locale;

public class NotificationList extends AppCompatActivity  implements adapter_notfy.interfaceNotification{
    Toolbar toolbar;
    RecyclerView recyclerNotification;
    adapter_notfy adapter_notfy;
    RelativeLayout layNoNotify ,layProgress;
    CardView cardNotfy;
    Locale locale;
    SharedPreferences preferences;
    String userID;
    /**
     * Created in assign and queried by user id.
     */
    DateBaseNotification dateBaseNotification;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the locale before inflation so the strings and the arrow match the saved language.
        loadLanguage();
        setContentView(R.layout.activity_notification_list);
        init();
        onClick();
    }

    private void init()
    {
        toolbar=findViewById(R.id.toolbarNotify);
        recyclerNotification=findViewById(R.id.recycleNotification);
        layNoNotify=findViewById(R.id.layNoNotify);
        layProgress=findViewById(R.id.layProgressNotify);
        cardNotfy=findViewById(R.id.cardnotfy);
        assign();
    }
    private void assign()
    {
        if (getLangCode().equals("en"))
        {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else
        {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }
        // When no user has been saved, userID is "0", and notifications are looked up under that
        // id.
        preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        userID = preferences.getString("userid", "0");
        dateBaseNotification =new DateBaseNotification(this);

        // A non-empty result shows the list and its card and hides the empty view, and an empty
        // result does the reverse. The adapter gets this activity as its listener, so a tap on a
        // row comes back to moveNextPage.
        if (dateBaseNotification.getNotifications(userID).size()>0)
        {
                adapter_notfy=new adapter_notfy(dateBaseNotification.getNotifications(userID),this);
                recyclerNotification.setAdapter(adapter_notfy);

                // A RecyclerView lays out no rows without a layout manager; this one gives a
                // vertical list.
                recyclerNotification.setLayoutManager(new LinearLayoutManager(this));
                recyclerNotification.setVisibility(View.VISIBLE);
                layNoNotify.setVisibility(View.GONE);
                cardNotfy.setVisibility(View.VISIBLE);



        }
        else
        {
            // The empty case shows only the no-notification layout.
            recyclerNotification.setVisibility(View.GONE);
            layNoNotify.setVisibility(View.VISIBLE);
            cardNotfy.setVisibility(View.GONE);

        }


    }
    private void onClick()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP returns to an existing Home and closes what sits above it.
                Intent intent=new Intent(NotificationList.this, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    private void loadLanguage() {
        locale =  new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale=locale;
        getResources().updateConfiguration( config,getResources().getDisplayMetrics());

    }
    private String getLangCode()
    {

        SharedPreferences sharedPref = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPref.getString("key_lang", "ar");
    }

    /**
     * Called by adapter_notfy when a row is tapped. Only CLEAR_TOP is set, so this list stays
     * beneath the detail screen and the back button returns to it.
     */
    @Override
    public void moveNextPage(String title, String desc) {
        Intent intent=new Intent(this,NotificationDescription.class);
        intent.putExtra("titleNotification",title);
        intent.putExtra("descNotification",desc);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
