package com.drarevel.click.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * A modal progress dialog for the screen it is made with, and the reader of the stored privileges.
 */
public class progressDialog {
    private final Context context;
    private ProgressDialog dialog;

    public progressDialog(Context context) {
        this.context = context;
    }

    public void ShowProgressDialog(boolean cancelable) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void HideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the value stored under this key in "pref_privilage", or "" when there is none.
     */
    public String getString(String key) {
        SharedPreferences preferences = context.getSharedPreferences("pref_privilage", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
