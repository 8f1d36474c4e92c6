/*
 * Shows two land-phone service cards and hides a card when its privilege entry is switched off.
 * Taps on the cards open the bill screen or the new-line screen, and the toolbar arrow opens Home.
 * onCreate applies the saved language before it inflates the layout, so the resources and the
 * arrow icon follow that language. init then reads the privilege set stored in shared preferences,
 * and onClick attaches the listeners.
 */
package com.drarevel.click.activities.LandPhone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.drarevel.click.R;
import com.drarevel.click.activities.Home;
import com.drarevel.click.model.progressDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public class CategoryLandPhone extends AppCompatActivity {
    Toolbar toolbar;
    CardView lin_newLine,line_landPhone;
    Locale locale;
    progressDialog progressDialog;

    /**
     * Scratch fields that the loop in init overwrites for each privilege entry; after init they
     * hold the values of the last entry.
     */
    String Turn,serviceID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the layout would inflate with the old locale's
        // strings and direction.
        loadLanguage();
        setContentView(R.layout.activity_category_land_phone);
        init();
        onClick();
    }

    private void init()
    {

        toolbar=findViewById(R.id.toolbar_cat_landPhone);
        lin_newLine=findViewById(R.id.newLine);
        line_landPhone=findViewById(R.id.LandPhoneBill);
        // "en" gets a left-pointing arrow, and any other code, including the default "ar", gets a
        // right-pointing one to suit a right-to-left layout.
        if (getLangCode().equals("en"))
        {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else
        {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }

        progressDialog = new  progressDialog(this);

        // hide the cards of services that are switched off for this user
        ArrayList<String> priv = getListFromPreference();
        // With no stored set the list is empty, the loop does nothing, and both cards stay
        // visible.
        for (int i=0;i<priv.size();i++){
            Turn=progressDialog.getString(priv.get(i));
            // Keeps only the digits of the entry name, so an entry named "service78" gives "78"
            // and "a1b2" gives "12"; Turn holds the value progressDialog.getString returns for the
            // full entry name.
            serviceID=priv.get(i).replaceAll("[^0-9]","");

            // Only ids 1 and 78 hide a card, and only when the stored value is exactly "false";
            // any other value or id leaves both cards as they are.
            if(serviceID.equals("1")&&Turn.equals("false"))
            {
                line_landPhone.setVisibility(View.GONE);
            }
            else if(serviceID.equals("78")&&Turn.equals("false"))
            {
                lin_newLine.setVisibility(View.GONE);

            }

        }

    }
    private void onClick()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CategoryLandPhone.this, Home.class);
                // CLEAR_TOP closes any activities above an existing Home instance in the task, so
                // navigation goes back to it rather than stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        line_landPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CategoryLandPhone.this,Land_phone_bill.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        lin_newLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CategoryLandPhone.this,NewLineLand.class);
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
     * Shared by loadLanguage and init so both use the same code; it falls back to "ar" when no
     * language has been saved.
     */
    private String getLangCode()
    {

        SharedPreferences sharedPref = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPref.getString("key_lang", "ar");
    }
    /**
     * Copies the stored string set into a new list. The instance returned by getStringSet is never
     * changed, and callers get an empty list instead of null when the key is missing. The list
     * order follows the set's iteration and is not defined.
     */
    public ArrayList<String> getListFromPreference() {

        SharedPreferences  preferences = getSharedPreferences("pref_privilage", MODE_PRIVATE);
        Set<String> selected = preferences.getStringSet("arr_priviliage",null);
        ArrayList<String> privileges = new ArrayList<>();

        if(selected != null) {
            // Since we already know of the given key, we create a new ArrayList object

            privileges= new ArrayList<>(selected);

        }

        return privileges;
    }
}
