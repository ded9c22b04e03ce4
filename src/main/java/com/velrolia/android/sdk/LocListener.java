/*
 * Sends location provider trouble to the ad view as error events and describes the provider state
 * as JSON. A disabled provider or one that goes out of service injects a "No location provider
 * enabled" error under the addEventListener action. Location updates themselves are ignored.
 */
package com.velrolia.android.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocListener implements LocationListener {
    public final AditionView aditionView;
    public final LocationManager mLocMan;
    public final String mProvider;
    /**
     * This class only reads the count, when it writes the JSON.
     */
    public int countListeners = 0;

    public LocListener(Context context, AditionView aditionView, String bestProvider) {
        this.aditionView = aditionView;
        this.mLocMan = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.mProvider = bestProvider;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        /* Framework calls this method when a provider is disabled */
        this.aditionView.injectErrorEvent("No location provider enabled", "addEventListener");
    }

    @Override
    public void onProviderEnabled(String provider) {
        /* Framework calls this method when a provider is enabled */
    }

    /**
     * Only OUT_OF_SERVICE raises an error. Other status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        /* Framework calls this method when a provider has changed status */
        if (status == LocationProvider.OUT_OF_SERVICE) {
            this.aditionView.injectErrorEvent("No location provider enabled", "addEventListener");
        }
    }

    /**
     * Builds {currentProvider, locationProviders, countListeners}, where locationProviders maps
     * each provider name to whether it is currently enabled.
     */
    @Override
    public String toString() {
        String currentProvider = mProvider;

        // get all providers
        List<String> providers = mLocMan.getAllProviders();
        JSONObject locationProviders = new JSONObject();

        for (String provider: providers) {
            try {
                // A provider that fails its check is logged and left out, and the loop goes on
                // with the others.
                locationProviders.put(provider, mLocMan.isProviderEnabled(provider));
            } catch (Exception e) {
                Log.e("AdSDK", e.getMessage(), e);
            }
        }

        JSONObject output = new JSONObject();

        try {
            output.put("currentProvider", currentProvider);
            output.put("locationProviders", locationProviders);
            output.put("countListeners", countListeners);
        } catch (JSONException e) {
            Log.e("AdSDK", e.getMessage(), e);
        }

        return output.toString();
    }
}
