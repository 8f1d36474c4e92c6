/*
 * Shows one offer's image, title and details, passed by Offers.Click in the extras "ImageUrl",
 * "Title" and "Details". The image URL arrives complete, because Offers has already prefixed the
 * photo folder address. The saved language is applied before inflation, and the toolbar arrow
 * starts Offers with CLEAR_TOP.
 */
package com.drarevel.click.activities.Offers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.drarevel.click.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class OfferDetails extends AppCompatActivity {

    Toolbar toolbar;

    ImageView ImageOffer;

    TextView TitleOffer,detailsOffer,TitleTx;

    String ImageUrl,Title,Details;
    private Locale locale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale has to be set before setContentView so the layout uses the matching
        // resources.
        loadLanguage();
        setContentView(R.layout.activity_offer_details);
        init();
    }
    private void init()
    {
        ImageOffer=findViewById(R.id.Offer_Image);
        TitleOffer=findViewById(R.id.Title_Offer);
        detailsOffer=findViewById(R.id.DetailsOffer);
        toolbar=findViewById(R.id.toolbar_home);

        // assign uses the toolbar and text views, so it runs only after they have been looked up
        // here.
        assign();
    }
    private void assign()
    {
        // All three extras come from the launching intent, and a missing one is null.
        ImageUrl=getIntent().getStringExtra("ImageUrl");
        Title=getIntent().getStringExtra("Title");
        Details=getIntent().getStringExtra("Details");
        if (getLangCode().equals("en"))
        {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else
        {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }
        // The listener is attached after the icon is set. Both run only once init has found the
        // toolbar.
        OnClick();
        setData();
    }
    private void OnClick() {


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OfferDetails.this, Offers.class);
                // CLEAR_TOP closes this screen if an Offers instance is already beneath it in the
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }
    private void setData(){
        Log.e("** ImageMe","https://service-host.example//DepositsPhoto/"+ImageUrl);

        // Picasso fetches the image in the background and sets it on the ImageView when it
        // arrives, while the two texts are set immediately.
        Picasso.with(OfferDetails.this).load(ImageUrl).into(ImageOffer);
        TitleOffer.setText(Title);
        detailsOffer.setText(Details);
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
