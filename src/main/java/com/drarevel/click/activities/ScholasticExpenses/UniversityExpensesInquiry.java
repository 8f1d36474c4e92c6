/*
 * Takes a customer's 14-character national ID for a university service chosen on the category
 * screen, posts an invoice inquiry, and on success forwards the returned amounts and invoice
 * details to UniversityExpensesPay. assign reads the ServiceID and ServiceName extras and the
 * stored agent id and token, and creates the one request queue. A click on the inquiry button
 * checks connectivity and the input, disables the button, shows a progress dialog and calls
 * enquiry. Both response listeners hide the dialog and re-enable the button before they handle the
 * result.
 */
package com.drarevel.click.activities.ScholasticExpenses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.drarevel.click.model.AppStatus;
import com.drarevel.click.model.progressDialog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversityExpensesInquiry extends AppCompatActivity {

    private Toolbar  toolbar;
    private TextView textToolbar;
    private Button enq;
    private EditText txtNationalID;
    private progressDialog progressDialog;
    /**
     * NationalID is captured from the input at click time. The amount fields are filled only from
     * a successful response and exist to be copied into the payment Intent.
     */
    private  String token,userID,NationalID,AmountInServiceProvider,Commission,
            EndUserPay,ServiceCost,ServiceID,ServiceName;
    /**
     * Boxed; getBoolean returns a primitive that is autoboxed here.
     */
    private Boolean BalancePayable;
    private SharedPreferences preferences;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_university_expenses_inquiry);
        init();
        onClick();
    }

    private void init() {
        toolbar=findViewById(R.id.toolbar_expenses);
        textToolbar=findViewById(R.id.serviceName);
        enq=findViewById(R.id.enquiry);
        txtNationalID=findViewById(R.id.nationalID);
        assign();
    }

    private void assign() {

        ServiceName = getIntent().getStringExtra("ServiceName");
        // Without these extras both values are null; a null ServiceID is concatenated into the URL
        // as the text "null".
        ServiceID = getIntent().getStringExtra("ServiceID");

        textToolbar.setText(ServiceName);

        if (getLangCode().equals("en")) {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        }

        preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        //get user token
        token = preferences.getString("usertoken", "0");
        //get user id
        userID = preferences.getString("userid", "0");
        progressDialog=new progressDialog(this);
        // One queue for every inquiry of this screen, stopped in onDestroy.
        queue = Volley.newRequestQueue(this, new HurlStack(null, SecureConnection.createSslSocketFactory()));
    }

    private void onClick() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(UniversityExpensesInquiry.this, UniversityExpensesCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        enq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Checks run in order: online, then non-empty, then exact length. For example, 13
               // characters gives the num_14 toast, and a 15th character also fails the check.
               if(AppStatus.getInstance(getApplicationContext()).isOnline()){

                   if(txtNationalID.getText().toString().isEmpty()){
                       Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                   }
                   else if(txtNationalID.getText().toString().length()==14){
                       // Blocks repeat taps while a request is in flight; both listeners call
                       // setClickable(true) at their start, so every outcome restores it.
                       enq.setClickable(false);
                       progressDialog.ShowProgressDialog(false);
                       NationalID = txtNationalID.getText().toString();
                       enquiry(ServiceID);
                   }
                   else{
                       Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.num_14), Toast.LENGTH_SHORT).show();
                   }
               }
               else{
                   Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.internet_bills), Toast.LENGTH_SHORT).show();
               }
            }
        });

    }

    /**
     * Receives the ServiceID extra, which becomes the last path segment of the invoice URL.
     */
    private void enquiry(String BillId) {

        String url = "https://service.example//api/v2/InqueryMobServices/GetInvoce/" + BillId;

        JSONObject jsonObject = new JSONObject();
        // If put threw, the catch only prints the trace and the request would still go out with
        // the fields added so far.
        try {
            // Add the data to the object.
            jsonObject.put("AgentId", userID);
            jsonObject.put("SecretKey", token);
            // This value is fixed and does not follow the ServiceID used in the URL; the national
            // ID travels in the "Phone" field.
            jsonObject.put("ServiceId", "280");
            jsonObject.put("Phone", NationalID);
            jsonObject.put("CustomerPhone", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e("** res", response.toString());
                // Done before parsing so that a JSONException further down still leaves the dialog
                // hidden and the button usable.
                progressDialog.HideProgressDialog();
                enq.setClickable(true);

                try {
                    // Both keys are read before the success check, so a response without "Message"
                    // fails with err_try even when it reports success.
                    String res = response.getString("Response");
                    String message = response.getString("Message");

                    // Exact, case-sensitive comparison: any other value, such as "success", shows
                    // the server's Message instead.
                    if (res.equals("Success")) {

                        // If any of these fields is missing, JSONException is thrown before the
                        // Intent is built, so nothing is launched and the catch shows an error.
                        AmountInServiceProvider = response.getString("AmountInServiceProvider");
                        Commission = response.getString("Commission");
                        EndUserPay = response.getString("EndUserPay");
                        ServiceCost = response.getString("ServiceCost");
                        BalancePayable = response.getBoolean("BalancePayable");
                        String note = response.getString("Notes");
                        JSONArray jsonArray = response.getJSONArray("InvoiceDetails");

                        Intent intent =new Intent(UniversityExpensesInquiry.this,UniversityExpensesPay.class);
                        // Same back-stack flags as the other transitions in this flow, so the
                        // payment screen opens in place of this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("AmountInServiceProvider",AmountInServiceProvider);
                        intent.putExtra("Commission",Commission);
                        intent.putExtra("EndUserPay",EndUserPay);
                        intent.putExtra("ServiceCost",ServiceCost);
                        intent.putExtra("BalancePayable",BalancePayable);
                        // The JSONArray is sent as its string form because an Intent extra cannot
                        // hold it directly; the receiver has to parse it again.
                        intent.putExtra("InvoiceDetails",jsonArray.toString());
                        intent.putExtra("NationalID",NationalID);
                        intent.putExtra("ServiceID",ServiceID);
                        intent.putExtra("ServiceName",ServiceName);
                        intent.putExtra("note",note);
                        startActivity(intent);

                    } else {
                        Toast.makeText(UniversityExpensesInquiry.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("** er", e.toString());
                    Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                progressDialog.HideProgressDialog();
                enq.setClickable(true);
                Log.e("** err", e.toString());
                // Exact-class matching as in the category screen: subclasses of these errors get
                // the try_again message.
                if (e.getClass().equals(TimeoutError.class)) {
                    Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
                } else if (e.getClass().equals(ServerError.class)) {
                    Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(UniversityExpensesInquiry.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }

            }
        });

        queue.add(jsonObjectRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No null check is needed, because assign always creates the queue during onCreate.
        queue.stop();
    }

    private void loadLanguage() {

        // Same language setup as the category screen, and it must also run before setContentView.
        Locale locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private String getLangCode() {
        SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
        // Falls back to "ar" when no language has been saved, which selects the right arrow in
        // assign.
        return sharedPreferences.getString("key_lang", "ar");
    }
}
