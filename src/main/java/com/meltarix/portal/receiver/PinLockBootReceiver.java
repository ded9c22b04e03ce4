/*
 * Recomputes the stored lock state whenever this receiver gets a broadcast, without looking at the
 * intent's contents.
 */
package com.meltarix.portal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PinLockBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences("LockScreenActivity",
                android.content.Context.MODE_PRIVATE);

        // isLocked becomes true only if lockingEnabled is true and lockingPinCode is non-empty.
        // Missing keys default to false and "", so an unset PIN gives false. lockMeAt is removed
        // in the same edit, and apply writes asynchronously.
        preferences.edit()
                .putBoolean("isLocked",
                        preferences.getBoolean("lockingEnabled", false) &&
                                preferences.getString("lockingPinCode", "").length() > 0)
                .remove("lockMeAt")
                .apply();

    }
}
