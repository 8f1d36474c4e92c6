/*
 * Fetches the current Firebase instance token on a background worker thread and saves it under
 * token in the sharedToken preferences. When started with a true refreshed extra, it first sets
 * token_sent to false, which marks the new token as not yet delivered.
 */
package com.drarevel.click.Notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class FCMRegistrationService extends IntentService {
    SharedPreferences preferences;

    public FCMRegistrationService() {
        // This string only names the worker thread that IntentService creates.
        super("school");
    }

    public FCMRegistrationService(String name) {
        super(name);
    }

    @Override // android.app.IntentService
    protected void onHandleIntent(Intent intent) {
        this.preferences = getSharedPreferences("sharedToken", MODE_PRIVATE);
        String token = FirebaseInstanceId.getInstance().getToken();
        // Appending an empty string makes a null token log as the text null instead of failing.
        Log.d("** token ********** ", token + "");
        if (intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("refreshed")) {
                this.preferences.edit().putBoolean("token_sent", false).apply();
            }
        }
        this.preferences.getBoolean("token_sent", false);
        this.preferences.edit().putString("token", token).apply();
    }
}
