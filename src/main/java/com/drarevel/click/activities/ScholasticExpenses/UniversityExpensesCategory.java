/*
 * Fetches a list of universities from the server and shows it in a RecyclerView, then opens the
 * inquiry screen for the one the user taps. onCreate applies the saved language, inflates the
 * layout and binds views. If the device is online, it shows a progress layout and sends one GET
 * request, and the response is parsed into UniversityModel items for adapter_university. The
 * activity passes itself to the adapter as its clickItem, and move forwards the chosen ServiceID
 * and ServiceName as extras. The request queue is created only when the request is sent and is
 * stopped in onDestroy.
 */
package com.drarevel.click.activities.ScholasticExpenses;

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
import com.drarevel.click.adapter.adapter_university;
import com.drarevel.click.model.AppStatus;
import com.drarevel.click.model.UniversityModel;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversityExpensesCategory extends AppCompatActivity implements adapter_university.clickItem {

    private Toolbar  toolbar;
    private RecyclerView recyclerView;
    private LinearLayout layoutProgress;
    /**
     * Stays null when assign takes the offline branch, because only getUniversityList creates it;
     * onDestroy checks for that.
     */
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and strings are resolved with the stored
        // language rather than the device default.
        loadLanguage();
        setContentView(R.layout.activity_university_expenses_category);
        init();
        // Must follow init, because the listener is attached to the toolbar that init looks up.
        onClick();
    }

    private void init() {
        toolbar=findViewById(R.id.toolbar_expenses);
        recyclerView=findViewById(R.id.recycleUniversity);
        layoutProgress=findViewById(R.id.layoutProgress);
        assign();
    }

    private void assign() {

        // Only "en" gets the left arrow; any other stored code, including the default "ar", gets
        // the right arrow.
        if (getLangCode().equals("en")) {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        }

        // When offline only a toast is shown: no request is sent, the progress layout is not shown
        // and the list stays empty.
        if (AppStatus.getInstance(getApplicationContext()).isOnline()) {
            layoutProgress.setVisibility(View.VISIBLE);
            getUniversityList();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void onClick() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(UniversityExpensesCategory.this, CategoryScholasticExpenses.class);
                // Back navigation starts the category screen again with these flags instead of
                // finishing this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    private void getUniversityList() {

        // The screen's queue, stopped in onDestroy; its HTTP stack uses the socket factory from
        // SecureConnection.
        queue = Volley.newRequestQueue(UniversityExpensesCategory.this, new HurlStack(null, SecureConnection.createSslSocketFactory()));
        String url = "https://service.example//api/InqueryMobServices/University/GetList";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A missing "UniversityList", or a missing Key, Value or SFID in any item,
                    // throws JSONException before the adapter is set. The catch logs it and shows
                    // an error.
                    JSONArray array=response.getJSONArray("UniversityList");

                    // The whole list is built before any adapter is set, so a parse error part-way
                    // leaves the RecyclerView without an adapter. An empty "UniversityList" gives
                    // an empty adapter and still hides the progress layout.
                    ArrayList<UniversityModel> list=new ArrayList<>();

                        for (int i=0;i<array.length();i++) {

                            JSONObject jsonObject=array.getJSONObject(i);

                            UniversityModel model=new UniversityModel();

                            model.setKey(jsonObject.getString("Key"));
                            model.setValue(jsonObject.getString("Value"));
                            model.setSFID(jsonObject.getString("SFID"));
                            list.add(model);
                        }

                        adapter_university adapter=new adapter_university(UniversityExpensesCategory.this,list);
                        // The layout manager and adapter are set on every successful response,
                        // replacing whatever was shown before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(UniversityExpensesCategory.this));
                        recyclerView.setAdapter(adapter);

                    // Hidden here once every item has parsed; a failure hides it in the catch or the
                    // error listener.
                    layoutProgress.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("** err", e.toString());
                    layoutProgress.setVisibility(View.GONE);
                    Toast.makeText(UniversityExpensesCategory.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                layoutProgress.setVisibility(View.GONE);
                // getClass().equals matches only that exact class, so a subclass of TimeoutError
                // or ServerError falls through to the generic try_again message.
                if(e.getClass().equals(TimeoutError.class)){
                    Toast.makeText(UniversityExpensesCategory.this, getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
                }
                else if (e.getClass().equals(ServerError.class)){
                    Toast.makeText(UniversityExpensesCategory.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(UniversityExpensesCategory.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            }
        });

        queue.add(jsonObjectRequest);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }

    private void loadLanguage() {

        // Locale.setDefault changes the default for the whole process, not just this activity.
        Locale locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private String getLangCode() {
        SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
        // Returns "ar" when no language has been saved yet, so a fresh install starts in that
        // locale with the right arrow.
        return sharedPreferences.getString("key_lang", "ar");
    }

    @Override
    public void move(String ServiceID, String ServiceName) {

        // The clickItem callback receives the key and name of the tapped item as ServiceID and
        // ServiceName, and the inquiry screen reads them back under the same extra keys.
        Intent intent =new Intent(UniversityExpensesCategory.this,UniversityExpensesInquiry.class);
        intent.putExtra("ServiceID",ServiceID);
        intent.putExtra("ServiceName",ServiceName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
