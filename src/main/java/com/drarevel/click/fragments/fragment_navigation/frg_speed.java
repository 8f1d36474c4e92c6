/*
 * Fetches a list of entries, each with Id, ServicePackageName, Notes and Price, for the id passed
 * in the "id_sub" argument, and shows them in a RecyclerView through adapter_speed. onCreateView
 * sets the locale first so the inflated layout uses the stored language. init then reads the
 * views, the argument, and the stored token and user id that getSpeed places in the request path.
 * A "Success" reply fills the list; an "Error" reply either shows its message or, for two
 * particular messages, overwrites the stored credentials and restarts at Login. Toolbar navigation
 * and the hardware Back key both hand control to the host activity through Interface_BackSpeed.
 */
package com.drarevel.click.fragments.fragment_navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.drarevel.click.activities.Login;
import com.drarevel.click.adapter.adapter_speed;
import com.drarevel.click.model.AppStatus;
import com.drarevel.click.model.Speed.Data;
import com.drarevel.click.model.Speed.Speed;
import com.drarevel.click.model.progressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class frg_speed extends Fragment {

    RecyclerView recyclerView;
    SharedPreferences preferences;
    /**
     * Read from the "id_sub" argument. It stays null when the fragment has no arguments, and
     * string concatenation then puts the text "null" into the request path.
     */
    String speedID;
    String token, userID;
    progressDialog progressDialog;
    Locale locale;
    Toolbar toolbar;
    TextView text_title2;
    /**
     * Set from the host activity in onCreateView; both back paths call it.
     */
    Interface_BackSpeed interfaceBackSpeed;
    adapter_speed adapter_speed;
    /**
     * Holds only the latest Error reply, parsed so its message can be read.
     */
    Speed speed;
    /**
     * Kept as a field so onDestroyView can cancel and stop the queue built by the latest getSpeed
     * call.
     */
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before inflate: it changes the resources' configuration, so strings and layouts
        // in this view come out in the stored language.
        loadLanguage();
        View view = inflater.inflate(R.layout.frg_speed, container, false);
        // init has to run before getSpeed, which reads speedID, userID, token and progressDialog
        // that init sets.
        init(view);
        onClick();

        // When offline, no request is sent and the list stays empty; only a toast is shown.
        if (AppStatus.getInstance(getActivity().getApplicationContext()).isOnline()) {
            progressDialog.ShowProgressDialog(true);
            getSpeed();
        } else
            Toast.makeText(getActivity(), getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

        // The cast throws ClassCastException unless the host activity implements
        // Interface_BackSpeed. The listener is used only later, when Back or the toolbar icon is
        // pressed.
        setListener((Interface_BackSpeed) getActivity());
        return view;
    }

    private void getSpeed() {
        // A new queue is built on every call and stopped with the view. It uses a socket factory
        // from SecureConnection instead of Volley's default stack.
        requestQueue = Volley.newRequestQueue(getActivity(), new HurlStack(null, SecureConnection.createSslSocketFactory()));

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If the "Response" key is missing, getString throws JSONException, which the
                    // catch below turns into a toast.
                    if (response.getString("Response").equals("Success")) {
                        JSONArray jsonArray = response.getJSONArray("Data");
                        ArrayList<Data> Speedlist = new ArrayList<>();
                        // Every field is read with getString, so one entry lacking any of the four
                        // keys throws, and the whole list is dropped in the catch.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Data dataSpeed = new Data();
                            JSONObject object = jsonArray.getJSONObject(i);
                            dataSpeed.setId(object.getString("Id"));
                            dataSpeed.setServicePackageName(object.getString("ServicePackageName"));
                            dataSpeed.setNotes(object.getString("Notes"));
                            dataSpeed.setPrice(object.getString("Price"));
                            Speedlist.add(dataSpeed);
                        }

                        // An empty Data array only shows a toast; the RecyclerView gets no adapter
                        // and text_title2 keeps the visibility the layout gave it.
                        if (Speedlist.size() == 0) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_speed), Toast.LENGTH_SHORT).show();

                            progressDialog.HideProgressDialog();
                        } else {
                            // Besides the parsed list, the adapter also receives speedID.
                            adapter_speed = new adapter_speed(getActivity(), Speedlist, speedID);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                                    RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter_speed);
                            // text_title2 becomes visible only when at least one entry arrived.
                            text_title2.setVisibility(View.VISIBLE);

                            progressDialog.HideProgressDialog();
                        }
                    } else if (response.getString("Response").equals("Error")) {
                        // The whole reply is parsed with Gson just to read its Message field.
                        speed = new Gson().fromJson(response.toString(), Speed.class);
                        // Both texts must match exactly, including the trailing space of the
                        // second. Any other message is only shown as a toast.
                        if (speed.getMessage().equals("Agent Not Found") || speed.getMessage().equals("Invalied Secret Key , Try Again Later ")) {
                            preferences = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                            // Overwrites the stored token and user id with "x" and credit with
                            // "0", so later requests no longer carry the old values. Each put is
                            // applied as a separate edit.
                            preferences.edit().putString("usertoken", "x").apply();
                            preferences.edit().putString("userid", "x").apply();
                            preferences.edit().putString("credit", "0").apply();

                            Intent intent = new Intent(getActivity(), Login.class);
                            // CLEAR_TASK together with NEW_TASK drops this screen from the back
                            // stack, so Back cannot return to it after logout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            progressDialog.HideProgressDialog();

                        } else {
                            Toast.makeText(getActivity(), speed.getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.HideProgressDialog();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.HideProgressDialog();
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };


        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("** err api", error.toString());

                // The dialog is hidden before the message is chosen, so it closes on every kind of
                // failure.
                progressDialog.HideProgressDialog();
                // getClass().equals matches the exact class only: a subclass of TimeoutError or
                // ServerError falls through to the generic try_again message.
                if (error.getClass().equals(TimeoutError.class)) {
                    // Show timeout error message
                    Toast.makeText(getActivity(), getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

                } else if (error.getClass().equals(ServerError.class)) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getActivity(), getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

            }
        };

        // speedID, userID and token are appended as path segments in that order. For example, with
        // nothing stored the last two segments are "0" and "0".
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://service-portal.example//" + "api/GetServicePackagesInServicProvider" + "/" + speedID + "/" + userID + "/" + token
                , null, listener, errorListener);
        requestQueue.add(jsonObjectRequest);

    }


    private void init(View view) {
        toolbar = view.findViewById(R.id.toolbar_speed);
        recyclerView = view.findViewById(R.id.recycle_speed);
        text_title2 = view.findViewById(R.id.text_title2);

        if (getArguments() != null) {
            speedID = getArguments().getString("id_sub");
            Log.e("** speedID", speedID);
        }

        preferences = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        progressDialog = new progressDialog(getActivity());
        // "0" is used when no token or user id has been stored yet.
        token = preferences.getString("usertoken", "0");
        userID = preferences.getString("userid", "0");

        // Only "en" and "ar" set an arrow icon; any other stored code leaves the toolbar icon as
        // the layout defines it.
        if (getLangCode().equals("en"))
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        else if (getLangCode().equals("ar"))
            toolbar.setNavigationIcon(R.drawable.right__arrow);
    }

    private void loadLanguage() {
        // Locale.setDefault changes the default locale for the whole process, not just for this
        // screen.
        locale = new Locale(getLangCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private String getLangCode() {
        SharedPreferences share = getActivity().getSharedPreferences("lang", Context.MODE_PRIVATE);
        // "ar" is the fallback when nothing is stored under "key_lang".
        String code = share.getString("key_lang", "ar");

        Log.e("**code", code);
        return code;
    }

    private void onClick() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity decides what going back means.
                interfaceBackSpeed.backSpeed();
            }
        });
    }


    public void setListener(Interface_BackSpeed interfaceBackSpeed) {
        this.interfaceBackSpeed = interfaceBackSpeed;
    }

    public interface Interface_BackSpeed {
        void backSpeed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the screen is gone has nothing to show in: drop it, and stop
        // the queue's threads.
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null)
            return;

        // The root view must be focusable and focused to receive key events, so this is set again
        // on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the release of Back is handled and consumed. The press and every other key
                // return false and pass on to other handlers.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                    interfaceBackSpeed.backSpeed();
                    return true;
                } else
                    return false;
            }
        });
    }
}
