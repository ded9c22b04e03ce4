package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection, or one of a given
 * ConnectivityManager.TYPE_* type (-1 for any type), so transfers can wait for Wi-Fi.
 */
public class NetworkUtils {

    private final Context context;

    public NetworkUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasActiveNetworkConnection() {
        NetworkInfo networkInfo = activeNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean hasActiveConnectionOfType(int connectionType) {
        NetworkInfo networkInfo = activeNetworkInfo();
        return networkInfo != null && networkInfo.isConnected()
                && (connectionType == -1 || networkInfo.getType() == connectionType);
    }

    private NetworkInfo activeNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
