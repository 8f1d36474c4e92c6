/*
 * Shows one notification's title and body, read from the intent extras "titleNotification" and
 * "descNotification" that NotificationList.moveNextPage puts there. The language is applied before
 * the layout is inflated, and the toolbar arrow goes to Home rather than back to the list.
 */
package com.drarevel.click.activities.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.drarevel.click.R;
import com.drarevel.click.activities.Home;

import java.util.Locale;

public class NotificationDescription extends AppCompatActivity {
    TextView textView_desc,textView_title;
    Toolbar toolbar;
    Locale locale;
    String title,desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated views use the saved locale.
        loadLanguage();
        setContentView(R.layout.activity_notification_description);
        init();
        onClick();
    }

    private void init()
    {
        textView_desc=findViewById(R.id.descNotification);
        textView_title=findViewById(R.id.titleNotification);
        toolbar=findViewById(R.id.toolbarNotification);
        // assign runs only after the three views have been found, because it writes into them.
        assign();
    }
    private void assign()
    {
        // Both extras are read fresh from the launching intent, and a missing extra comes back as
        // null.
        title=getIntent().getStringExtra("titleNotification");
        desc =getIntent().getStringExtra("descNotification");
        textView_title.setText(title);
        textView_desc.setText(desc);
        // The arrow direction follows the saved language: "en" points left, and everything else
        // points right.
        if (getLangCode().equals("en"))
        {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else
        {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }
    }
    private void onClick()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NotificationDescription.this, Home.class);
                // CLEAR_TOP returns to an existing Home in the task and closes the screens stacked
                // above it, including this one.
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
    /**
     * Falls back to "ar" when no language has been saved.
     */
    private String getLangCode()
    {

        SharedPreferences sharedPref = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPref.getString("key_lang", "ar");
    }

}
