/*
 * Reads and sets one boolean flag in a private SharedPreferences file; the flag defaults to false
 * and this class only ever writes true. The constructor asks the application component to inject
 * the context field, which both methods need.
 */
package com.meltarix.portal.helper.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.injection.ComponentProvider;

public class MessengerEnabler {


    /**
     * Must be non-null after injection, because both methods dereference it.
     */
    protected Context context;    private static final String MESSENGER_ENABLED = "MessengerEnabled";
    private static final String MESSENGER_PREFS = "MessengerPrefs";

    public MessengerEnabler() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public boolean isMessengerEnabled() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MESSENGER_PREFS,
                Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(MESSENGER_ENABLED, false);
    }

    public void enableMessenger() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MESSENGER_PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(MESSENGER_ENABLED, true);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following isMessengerEnabled already sees true.
        editor.apply();
    }
}
