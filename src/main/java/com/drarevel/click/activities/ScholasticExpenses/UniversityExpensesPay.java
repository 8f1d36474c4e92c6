/*
 * Displays an invoice that was looked up earlier and pays it. assign copies the amounts and IDs
 * from the intent extras into fields and labels, and turns the InvoiceDetails JSON into one text
 * row per pair. It also reads the user's ID, token and name from the userinfo preferences and
 * builds the Api client. onClick then wires the buttons, so it relies on assign having run. A pay
 * tap locks the button and shows the progress dialog until a callback restores both, and only a
 * Success response moves on to Home.
 */
package com.drarevel.click.activities.ScholasticExpenses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drarevel.click.Network.Api;
import com.drarevel.click.Network.CustomInterceptor;
import com.drarevel.click.R;
import com.drarevel.click.activities.Home;
import com.drarevel.click.model.ExpensesModel;
import com.drarevel.click.model.Info;
import com.drarevel.click.model.PayBill;
import com.drarevel.click.model.progressDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the invoice that UniversityExpensesInquiry found and pays it through Api.payBill.
 */
public class UniversityExpensesPay extends AppCompatActivity {

    private Toolbar toolbar;
    private Button pay;
    private progressDialog progressDialog;
    /**
     * Filled from the intent extras and the preferences in assign and passed to payBill as plain
     * strings; nothing here parses or checks the amounts.
     */
    private String token, userID, userName, NationalID, AmountInServiceProvider, Commission, EndUserPay, ServiceID;
    Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the labels and the getString lookups below use the
        // saved language.
        loadLanguage();
        setContentView(R.layout.activity_university_expenses_pay);
        toolbar = findViewById(R.id.toolbar_pay);
        pay = findViewById(R.id.pay);
        assign();
        onClick();
    }

    private void assign() {
        Intent intent = getIntent();
        // getStringExtra gives null for an absent extra, and the label concatenations below then
        // print it as the word null.
        AmountInServiceProvider = intent.getStringExtra("AmountInServiceProvider");
        Commission = intent.getStringExtra("Commission");
        EndUserPay = intent.getStringExtra("EndUserPay");
        NationalID = intent.getStringExtra("NationalID");
        ServiceID = intent.getStringExtra("ServiceID");
        ((TextView) findViewById(R.id.serviceName)).setText(intent.getStringExtra("ServiceName"));
        ((TextView) findViewById(R.id.amountProvider)).setText(getString(R.string.amount) + " " + AmountInServiceProvider);
        ((TextView) findViewById(R.id.commission)).setText(getString(R.string.commission) + " " + Commission);
        ((TextView) findViewById(R.id.serviceCost)).setText(getString(R.string.service_cost) + " " + intent.getStringExtra("ServiceCost"));
        ((TextView) findViewById(R.id.endUserPay)).setText(getString(R.string.total) + " " + EndUserPay);
        ((TextView) findViewById(R.id.note)).setText(intent.getStringExtra("note"));

        // The inquiry hands the details over as the JSON text of its Key/Value array.
        LinearLayout details = findViewById(R.id.invoiceDetails);
        // Each ExpensesModel becomes one row that reads key, colon, value; for example, a pair
        // with key Faculty and value 120 shows as Faculty: 120. Rows are appended, so their order
        // follows the JSON array.
        for (ExpensesModel model : new Gson().fromJson(intent.getStringExtra("InvoiceDetails"), ExpensesModel[].class)) {
            TextView row = new TextView(this);
            row.setPadding(24, 8, 24, 8);
            row.setText(model.getKey() + ": " + model.getValue());
            details.addView(row);
        }

        if (getLangCode().equals("en")) {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        }

        SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        // Each missing preference falls back to the string 0, which is then sent as it is.
        token = preferences.getString("usertoken", "0");
        userID = preferences.getString("userid", "0");
        userName = preferences.getString("userName", "0");
        progressDialog = new progressDialog(this);
        // Requests go through an OkHttp client that carries CustomInterceptor, and Gson parses the
        // responses into PayBill. Callbacks run on the main executor, so they can update views and
        // show toasts directly.
        api = new Retrofit.Builder().baseUrl(Info.domain_pay_Local)
                .client(new OkHttpClient.Builder().addInterceptor(new CustomInterceptor()).build())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    private void onClick() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UniversityExpensesPay.this, UniversityExpensesCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a second tap from sending a second payment while this one is in flight;
                // both callbacks make the button clickable again.
                pay.setClickable(false);
                progressDialog.ShowProgressDialog(false);
                // Locale.ENGLISH keeps the date digits as 0 to 9 even when the default locale is
                // ar, so the request always carries the yyyy-MM-dd form.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                // The arguments are positional, so their order must follow the parameter list of
                // Api.payBill.
                api.payBill(userID, token, ServiceID, NationalID, "", AmountInServiceProvider, EndUserPay, Commission, userName, date)
                        .enqueue(new Callback<PayBill>() {
                            @Override
                            public void onResponse(Call<PayBill> call, Response<PayBill> response) {
                                progressDialog.HideProgressDialog();
                                pay.setClickable(true);
                                PayBill payBill = response.body();
                                // Retrofit gives a null body for a non-2xx status or for an empty
                                // body; both cases end with the generic error toast and no
                                // navigation.
                                if (payBill == null) {
                                    Toast.makeText(UniversityExpensesPay.this, getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Toast.makeText(UniversityExpensesPay.this, payBill.getMessage(), Toast.LENGTH_LONG).show();
                                // Calling equals on the constant avoids a NullPointerException
                                // when getResponse is null. The match is exact and case-sensitive,
                                // and any other value keeps the user on this screen after the
                                // message.
                                if ("Success".equals(payBill.getResponse())) {
                                    Intent intent = new Intent(UniversityExpensesPay.this, Home.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailure(Call<PayBill> call, Throwable t) {
                                // Reached on a network error or when the response cannot be
                                // converted; the user can then tap pay again.
                                progressDialog.HideProgressDialog();
                                pay.setClickable(true);
                                Toast.makeText(UniversityExpensesPay.this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
    }

    private void loadLanguage() {
        Locale locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private String getLangCode() {
        SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
        return sharedPreferences.getString("key_lang", "ar");
    }
}
