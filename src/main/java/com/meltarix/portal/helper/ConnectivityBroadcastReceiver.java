package com.meltarix.portal.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Broadcast receiver that reports the current connectivity to an optional callback on each
 * broadcast. It calls onNetworkEnabled when the active network is connected and onNetworkDisabled
 * otherwise.
 */
public final class ConnectivityBroadcastReceiver extends BroadcastReceiver {

    public NetworkStateChangedCallback networkStateChangedCallback;

    public interface NetworkStateChangedCallback {
        void onNetworkDisabled();

        void onNetworkEnabled();
    }

    public final void onReceive(final Context context, Intent intent) {
        // The callback is read into a local once, so one broadcast notifies one callback even if
        // the field is reassigned meanwhile.
        NetworkStateChangedCallback networkStateChangedCallback = this.networkStateChangedCallback;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // If there is no ConnectivityManager or no callback is set, the broadcast is ignored.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkStateChangedCallback != null) {
                // A null active network counts the same as a disconnected one.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkStateChangedCallback.onNetworkDisabled();
                } else {
                    networkStateChangedCallback.onNetworkEnabled();
                }
            }
        }
    }
}
