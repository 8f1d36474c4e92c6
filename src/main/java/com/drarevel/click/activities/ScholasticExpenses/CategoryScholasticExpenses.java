/*
 * Shows the scholastic expenses category in the saved language. Its toolbar arrow leads back to
 * Home, and its card opens UniversityExpensesCategory. loadLanguage sets the default locale and
 * the resource configuration from the lang preferences before the layout inflates, so strings
 * resolve in that language. Both taps start a new activity with the clear flags instead of
 * finishing this one.
 */
package com.drarevel.click.activities.ScholasticExpenses;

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

import java.util.Locale;

/**
 * Entry screen for the scholastic expenses; its card opens the university list.
 */
public class CategoryScholasticExpenses extends AppCompatActivity {
    Toolbar toolbar;
    CardView cardUniversity;
    Locale locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_category_scholastic_expenses);
        toolbar = findViewById(R.id.toolbar_scholastic);
        cardUniversity = findViewById(R.id.universityExpenses);
        // Only the exact code en gets the left arrow; ar, which is the default, and every other
        // code get the right one.
        if (getLangCode().equals("en")) {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryScholasticExpenses.this, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        cardUniversity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CategoryScholasticExpenses.this, UniversityExpensesCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Must run before setContentView, because changing the configuration after inflation would
     * leave text that is already inflated in the old locale.
     */
    private void loadLanguage() {
        locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Returns ar when no language has been saved under key_lang.
     */
    private String getLangCode() {
        SharedPreferences sharedPref = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPref.getString("key_lang", "ar");
    }
}
