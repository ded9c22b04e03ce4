/*
 * Reports device traits for ad targeting as short strings: a device class code, the active
 * network's type name and the screen orientation. The class code and orientation come from the
 * app's resources, and the network name comes from the connectivity manager wrapper. Each method
 * reads its value again on every call.
 */
package com.meltarix.portal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.meltarix.portal.android.mail.advertising.R;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import java.util.Locale;

public final class DeviceTargetingHelper {
    public final Context context;
    public final DisplayMetrics metrics;
    public final ConnectivityManagerWrapper connectivityManagerWrapper;

    public DeviceTargetingHelper(Context context, ConnectivityManagerWrapper connectivityManagerWrapper) {
        // Keeps the application context rather than the passed one, so the helper does not hold on
        // to a shorter-lived context. Display metrics are taken once here from the passed
        // context's resources.
        this.context = context.getApplicationContext();
        this.metrics = context.getResources().getDisplayMetrics();
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    public final String getDeviceClass() {
        // Only the exact resource value "phone" gives "s"; any other value, such as "tablet",
        // gives "m". Calling equals on the literal also turns a null string into "m" instead of
        // throwing.
        return "phone".equals(context.getString(R.string.deviceclass)) ? "s" : "m";
    }

    /**
     * The active network's type name in lower case, e.g. "wifi" or "mobile"; "NONE" without one.
     */
    public final String getActiveNetworkName() {
        NetworkInfo networkInfo = connectivityManagerWrapper.getConnectivityManager().getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.getTypeName().toLowerCase(Locale.US) : "NONE";
    }

    /**
     * "landscape" in landscape; anything else, including an undefined orientation, is "portrait".
     */
    public final String getOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

}
