/*
 * Keeps one shared AppStatus whose context is replaced on every getInstance call. isOnline asks
 * ConnectivityManager for the active network and returns true only when one exists and reports
 * itself connected.
 */
package com.drarevel.click.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class AppStatus {
    private static AppStatus instance;
    private Context context;

    public static AppStatus getInstance(Context context) {
        if (instance == null) {
            instance = new AppStatus();
        }
        instance.context = context;
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
