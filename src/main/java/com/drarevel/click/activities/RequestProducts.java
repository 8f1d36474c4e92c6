/*
 * Lets an agent browse products and order one. onCreate applies the saved language before
 * inflating the layout. init then finds the views, and assign reads the stored credentials and,
 * when online, calls getProducts, which POSTs them and fills the RecyclerView from the reply. A
 * tap in adapter_products comes back through sendRequest with a product code, which shows a
 * progress dialog and POSTs an order for that code; success returns to Home. Both requests share
 * one Volley queue, owned by this activity and stopped in onDestroy.
 */
package com.drarevel.click.activities;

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

import com.android.volley.DefaultRetryPolicy;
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
import com.drarevel.click.adapter.adapter_products;
import com.drarevel.click.model.AppStatus;
import com.drarevel.click.model.Product;
import com.drarevel.click.model.progressDialog;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestProducts extends AppCompatActivity implements adapter_products.InterfaceSendRequest {

    RecyclerView recyclerView;
    Toolbar toolbar;
    LinearLayout linProgress;
    adapter_products adapter_products;
    ArrayList<Product> arrProduct;
    Locale locale;
    RequestQueue requestQueue;
    SharedPreferences preferences;
    progressDialog progressDialog;
    /**
     * Read from the userinfo preferences in assign and sent as AgentId and SecretKey in both
     * request bodies; each is the string 0 when nothing is stored.
     */
    String token , userID ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout's strings resolve in the chosen locale.
        loadLanguage();
        setContentView(R.layout.activity_request_products);
        init();
        // onclick runs after init because it needs the toolbar found there.
        onclick();
    }

    private void init() {
        recyclerView = findViewById(R.id.recycleProduct);
        toolbar = findViewById(R.id.toolbar_product);
        linProgress = findViewById(R.id.linProgressProduct);
        assign();

    }

    private void assign() {
        progressDialog = new progressDialog(this);
        // Every request goes through a HurlStack built on the socket factory from
        // SecureConnection; the queue starts its threads here and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(null, SecureConnection.createSslSocketFactory()));
        // Only the exact code en gets the left arrow; ar, the default, and any other code get the
        // right arrow.
        if (getLangCode().equals("en")){
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);

        }
        preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        token = preferences.getString("usertoken", "0");
        userID = preferences.getString("userid", "0");
        // When offline nothing is requested, and the list stays empty after the toast.
        if (AppStatus.getInstance(getApplicationContext()).isOnline()) {
            getProducts();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }

    }

    private void onclick() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequestProducts.this, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so requests still waiting in it are not sent after
        // the activity is gone.
        requestQueue.stop();
    }

    private void loadLanguage() {
        // Locale.setDefault changes the default for the whole process, not just this activity;
        // updateConfiguration applies the locale to this activity's resources.
        locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    }

    private String getLangCode() {
        SharedPreferences sharedPreferences = getSharedPreferences("lang", MODE_PRIVATE);
        // ar is used when no language has been saved.
        return sharedPreferences.getString("key_lang", "ar");

    }

    /**
     * Called once per creation, from assign, and only when AppStatus reports the device online.
     */
    private void getProducts() {

        JSONObject params = new JSONObject();
        try {
            params.put("AgentId", userID);
            params.put("SecretKey", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://agent-portal.example//api/Products/GetAll",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("** response product", response.toString());
                try {
                    // The body must carry a "Response" field. Success fills the list, Error shows
                    // the server Message, and any other value changes nothing on screen. A missing
                    // field throws and lands in the catch, which shows an error.
                    String result = response.getString("Response");
                    if (result.equals("Success")) {
                        // Every product must carry Code, Description, Name, Price and ImgUrl; one
                        // missing field throws, so no adapter is set and the catch below shows
                        // err_try.
                        JSONArray jsonArray = response.getJSONArray("Products");
                        // Rebuilt from the response, with rows in the array's order.
                        arrProduct = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            Product product = new Product();
                            product.setCode(object.getString("Code"));
                            product.setDescription(object.getString("Description"));
                            product.setName(object.getString("Name"));
                            product.setPrice(object.getString("Price"));
                            product.setImgUrl(object.getString("ImgUrl"));
                            arrProduct.add(product);
                        }
                        // The layout manager is set only here, once data arrives, together with
                        // the adapter.
                        adapter_products = new adapter_products(RequestProducts.this, arrProduct);
                        recyclerView.setLayoutManager(new LinearLayoutManager(RequestProducts.this));
                        recyclerView.setAdapter(adapter_products);
                        linProgress.setVisibility(View.GONE);

                    } else if (result.equals("Error")) {
                        linProgress.setVisibility(View.GONE);
                        Toast.makeText(RequestProducts.this, response.getString("Message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    linProgress.setVisibility(View.GONE);
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("** err product", error.toString());
                linProgress.setVisibility(View.GONE);
                // Compares exact classes, so a subclass of TimeoutError or ServerError falls to
                // the last branch, as do all other errors, which show try_again.
                if (error.getClass().equals(TimeoutError.class)) {
                    // Show timeout error message
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
                } else if (error.getClass().equals(ServerError.class)) {
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            }
        }

        );

        requestQueue.add(jsonObjectRequest);
        // 20 * 1000 gives a 20000 ms timeout. With maxRetries -1 and backoff 0, DefaultRetryPolicy
        // counts the first retry as 1, which already exceeds -1, so each request gets one attempt
        // and no retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, -1,
                0.0f));
    }

    /**
     * Callback from adapter_products with the code of the chosen product; when offline it only
     * shows a toast.
     */
    @Override
    public void sendRequest(String code) {
        if (AppStatus.getInstance(getApplicationContext()).isOnline()) {
            // Shown before the order is sent; each reply path hides it, except a Response other
            // than Success or Error, which changes nothing.
            progressDialog.ShowProgressDialog(false);
            sendRequestProduct(code);
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void sendRequestProduct(String code) {
        JSONObject params = new JSONObject();
        try {
            params.put("AgentId", userID);
            params.put("SecretKey", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The code is joined into the path as it stands, with no encoding; code A1 gives the path
        // api/Product/A1/Order.
        String url = "https://agent-portal.example//api/Product/"+code+"/Order";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Unlike getProducts, the catch here hides the dialog without showing a
                    // message.
                    String result = response.getString("Response");
                    if (result.equals("Success")) {
                        progressDialog.HideProgressDialog();
                        Toast.makeText(RequestProducts.this, getResources().getString(R.string.sendReqSuccess), Toast.LENGTH_LONG).show();
                        // After a successful order, CLEAR_TOP finishes this activity along with
                        // any others above an existing Home.
                        Intent intent = new Intent(RequestProducts.this, Home.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (result.equals("Error")) {
                        Toast.makeText(RequestProducts.this, response.getString("Message"), Toast.LENGTH_LONG).show();
                        progressDialog.HideProgressDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.HideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("** err product", error.toString());
                progressDialog.HideProgressDialog();
                if (error.getClass().equals(TimeoutError.class)) {
                    // Show timeout error message
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
                } else if (error.getClass().equals(ServerError.class)) {
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(RequestProducts.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }


            }
        }

        );

        requestQueue.add(jsonObjectRequest);
        // Same one-attempt, 20-second policy as getProducts.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, -1,
                0.0f));

    }
}
