/*
 * Reads and writes a single string under a fixed key in a private SharedPreferences file. The
 * Context is taken once, in the constructor, from the application component and cast to the live
 * implementation. ComponentProvider must therefore already hold that component when an instance is
 * created.
 */
package com.meltarix.portal.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

/**
 * Stores the FireBase push token in its own preferences file, independent from the mail account.
 */
public final class FirebasePushPreferences {

    private static final String FIREBASE_PREFERENCES = "FireBasePush";

    private static final String MEC_PUSH_NOTIF_TOKEN_PREF = "FireBasePushToken";

    public final Context context;

    public FirebasePushPreferences() {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        this.context = applicationComponent.provideApplicationContextProvider.get();
    }

    public String getPushToken() {
        SharedPreferences prefs = context.getSharedPreferences(FIREBASE_PREFERENCES, Context.MODE_PRIVATE);

        // When the key has never been written, this returns the default passed here.
        return prefs.getString(MEC_PUSH_NOTIF_TOKEN_PREF, "");
    }

    public void storePushToken(final String pushToken) {
        final SharedPreferences prefs = context.getSharedPreferences(FIREBASE_PREFERENCES, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a later getPushToken() already sees the new token.
        prefs.edit().putString(MEC_PUSH_NOTIF_TOKEN_PREF, pushToken).apply();
    }
}
