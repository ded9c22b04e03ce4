package com.meltarix.portal.helper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Holds one connectivity receiver, registered on the stored context for connectivity change
 * broadcasts, and hands the caller's callback to it.
 */
public final class NetworkWatcherWrapper{

    public ConnectivityBroadcastReceiver connectivityBroadcastReceiver;

    public Context context;


    public final void subscribeToNetworkChanges(final ConnectivityBroadcastReceiver.NetworkStateChangedCallback callback) {
        // Registration happens only on the first call; later calls change nothing, even when they
        // pass another callback.
        if (this.connectivityBroadcastReceiver == null) {
            this.connectivityBroadcastReceiver = new ConnectivityBroadcastReceiver();
            this.connectivityBroadcastReceiver.networkStateChangedCallback = callback;
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The context field must be set before subscribing.
            context.registerReceiver(this.connectivityBroadcastReceiver, intentFilter);
        }
    }

}
