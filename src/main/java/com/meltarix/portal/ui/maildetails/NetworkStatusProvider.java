package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

/**
 * Helper class to determine current network status
 */

public class NetworkStatusProvider {

    private final Context context;

    public NetworkStatusProvider(Context context) {
        this.context = context;
    }

    /**
     * Wraps the NetworkUtils check in an instance bound to one context, which can be passed
     * around and replaced.
     */
    public boolean hasActiveNetworkConnection() {
        return new NetworkUtils(context).hasActiveNetworkConnection();
    }
}
