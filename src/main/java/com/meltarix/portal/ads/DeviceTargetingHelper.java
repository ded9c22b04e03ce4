package com.meltarix.portal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.meltarix.portal.android.mail.advertising.R;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

public final class DeviceTargetingHelper {
    public final Context context;
    public final DisplayMetrics metrics;
    public final ConnectivityManagerWrapper connectivityManagerWrapper;

    public DeviceTargetingHelper(Context context, ConnectivityManagerWrapper connectivityManagerWrapper) {
        // Keeps the application context rather than the caller's, so this helper does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.metrics = context.getResources().getDisplayMetrics();
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    /**
     * Only "phone" maps to "s"; any other value maps to "m".
     */
    public final String getDeviceClass() {
        return "phone".equals(context.getString(R.string.deviceclass)) ? "s" : "m";
    }

    /**
     * The type name of the active network, such as "WIFI" or "MOBILE"; null when none is active.
     */
    public final String getActiveNetworkName() {
        NetworkInfo info = connectivityManagerWrapper.getConnectivityManager().getActiveNetworkInfo();
        return info != null ? info.getTypeName() : null;
    }

    public final String getOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

}
