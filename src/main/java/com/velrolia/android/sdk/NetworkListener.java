/*
 * Holds the state for network listening, and toString reports only the listener count as JSON.
 */
package com.velrolia.android.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkListener {
    public Context context;
    public AditionView aditionView;

    public NetworkBroadcastReceiver broadCastReceiver;
    public IntentFilter filter;
    public int networkListenerCount;

    /**
     * Gives {"countListeners":n}, and logs any JSONException under the AdSDK tag.
     */
    @Override
    public String toString() {
        JSONObject output = new JSONObject();

        try {
            output.put("countListeners", networkListenerCount);
        } catch (JSONException e) {
            Log.e("AdSDK", e.getMessage(), e);
        }

        return output.toString();
    }
}
