/*
 * Fetches the offer list from a web service with Volley and shows it in a RecyclerView. It falls
 * back to a "no offers" layout for an empty list, or to a toast when the request fails. assign
 * reads the saved token and user id, sets the toolbar icon, and calls getOffers only when
 * AppStatus reports the device online. The response fills offersModelArrayList, which the adapter
 * shows and which Click later reads by position to open OfferDetails. onDestroy stops the request
 * queue that getOffers creates.
 */
package com.drarevel.click.activities.Offers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarevel.click.Network.SecureConnection;
import com.drarevel.click.R;
import com.drarevel.click.activities.Home;
import com.drarevel.click.adapter.OffersAdapter;
import com.drarevel.click.model.AppStatus;
import com.drarevel.click.model.OffersModel;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offers extends AppCompatActivity implements OffersAdapter.ClickOffer {
    Toolbar toolbar;
    RecyclerView recyclerOffers;
    SharedPreferences preferences;
    /**
     * Read from "userinfo" with the default "0", and token and userID are sent in the request
     * body.
     */
    String token, userID, userName;
    LinearLayout linProgress ,linNoOffer;
    /**
     * Null until the first response arrives, and replaced by every response. Click indexes into
     * this list, so it must be the same list the adapter was built from.
     */
    ArrayList<OffersModel> offersModelArrayList;
    OffersAdapter offersAdapter;
    Locale locale;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before inflation so both the strings and the arrow direction follow
        // the saved language.
        loadLanguage();
        setContentView(R.layout.activity_offers);
        init();
        onClick();
    }

    private void init() {
        toolbar=findViewById(R.id.toolbarOffers);
        linProgress = findViewById(R.id.linProgress);
        recyclerOffers=findViewById(R.id.OffersRecycle);
        linNoOffer=findViewById(R.id.linNoOffer);


        assign();
    }

    private void assign() {
        preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        token = preferences.getString("usertoken", "0");
        userID = preferences.getString("userid", "0");
        userName = preferences.getString("userName", "0");

        if (getLangCode().equals("en"))
        {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        else
        {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }


        // When the device is offline no request is made and only a toast appears; requestQueue
        // then stays null.
        if (AppStatus.getInstance(getApplicationContext()).isOnline()) {
            getOffers();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
    private void onClick()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Offers.this, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    private void getOffers() {

        // The screen's request queue, stopped in onDestroy, with its HTTP stack using the socket
        // factory from SecureConnection.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(null, SecureConnection.createSslSocketFactory()));

        // The request body carries the token as "SecretKey" and the user id as "AgentId"; a
        // JSONException here is only printed, and the request is still sent.
        JSONObject objRequest = new JSONObject();
        try {
            objRequest.put("SecretKey",token);
            objRequest.put("AgentId",userID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A POST whose JSON body is objRequest. Volley runs the callbacks below on the main
        // thread, so they can change views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://service-host.example//api/Offers/GetAll", objRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("** ResponseSlider", response.toString());
                            // Any reply hides the progress layout and shows the list before
                            // parsing, and the list is reset even when the reply turns out
                            // unusable.
                            linProgress.setVisibility(View.GONE);
                            recyclerOffers.setVisibility(View.VISIBLE);
                            offersModelArrayList = new ArrayList<>();


                            // Only a "Response" of exactly "Success" fills the list. For any other
                            // value neither the list nor the no-offer layout is updated.
                            if (response.getString("Response").equals("Success")) {
                                JSONArray jsonArray = response.getJSONArray("Offers");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    OffersModel offersModel = new OffersModel();
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // getString throws when a field is missing, which abandons the
                                    // whole loop. The rows parsed before that are then never
                                    // shown, because the adapter is set only after the loop.
                                    String Title = obj.getString("Title");
                                    String ImageUrl = obj.getString("ImgUrl");
                                    String Details = obj.getString("Details");

                                    offersModel.setDetails(Details);

                                    // The image path is the photo folder address followed by
                                    // ImgUrl, so an ImgUrl of "a.jpg" becomes that address plus
                                    // "a.jpg".
                                    offersModel.setImage("https://service-host.example//DepositsPhoto/"+ImageUrl);
                                    offersModel.setTitle(Title);

                                    offersModelArrayList.add(offersModel);

                                }
                                // A successful reply with an empty "Offers" array shows the
                                // no-offer layout.
                                if (offersModelArrayList.size()==0){
                                    linNoOffer.setVisibility(View.VISIBLE);

                                }else{
                                    offersAdapter = new OffersAdapter(Offers.this, offersModelArrayList);

                                    // A vertical list that is not reversed, so the offers appear
                                    // in the order the server sent them.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(Offers.this, LinearLayoutManager.VERTICAL, false);
                                    recyclerOffers.setLayoutManager(layoutManager);
                                    recyclerOffers.setAdapter(offersAdapter);

                                    linNoOffer.setVisibility(View.GONE);
                                }


                            }


                        } catch (JSONException e) {
                            // A malformed reply is only printed; the progress layout was already
                            // hidden above.
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Hides the progress layout here too, so a failed request does not leave
                        // the spinner up.
                        linProgress.setVisibility(View.GONE);
                        recyclerOffers.setVisibility(View.VISIBLE);

                        Log.e("** err api version", error.toString());
                        // getClass().equals matches the exact class only. Volley's ClientError (a
                        // 4xx reply) extends ServerError, so it gets the general try_again
                        // message, not err_try.
                        if (error.getClass().equals(TimeoutError.class)) {
                            Toast.makeText(Offers.this, getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
                        } else if (error.getClass().equals(ServerError.class)) {
                            Toast.makeText(Offers.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(Offers.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

                    }
                }) ;
        // Volley.newRequestQueue has already started the queue, so adding the request is enough to
        // send it.
        requestQueue.add(jsonObjectRequest);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is null when the device was offline and getOffers never ran, hence the
        // check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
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
     * Called by OffersAdapter with a row position, which must lie within offersModelArrayList. The
     * image extra is the full URL built while parsing, so OfferDetails can load it as it is.
     */
    @Override
    public void Click(int position) {

        Intent intent=new Intent(this,OfferDetails.class);
        intent.putExtra("ImageUrl",offersModelArrayList.get(position).getImage());
        intent.putExtra("Title",offersModelArrayList.get(position).getTitle());
        intent.putExtra("Details",offersModelArrayList.get(position).getDetails());

        startActivity(intent);
    }
}
