/*
 * Debug drawer panel for overriding the registration URL, backed by the private preferences file
 * registration_debug. The checkbox and the URL field are saved differently. The checkbox writes
 * its state at once through a change listener, while the URL is written only by storeDebugSettings
 * when the drawer closes or the panel stops. onOpened reloads both from storage each time.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter;

public class RegistrationModule extends DebugDrawerActionAdapter {

    private final SharedPreferences preferences;

    private EditText registrationUrlEditText;
    private CheckBox overrideEnabledView;

    public RegistrationModule(Context context) {
        preferences = context.getSharedPreferences("registration_debug", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateActionView(LayoutInflater inflater, ViewGroup container) {
        View registrationDebugView = inflater.inflate(R.layout.registration_debug_module, container, false);
        registrationUrlEditText = registrationDebugView.findViewById(R.id.debug_registration_url);
        overrideEnabledView = registrationDebugView.findViewById(R.id.debug_registration_override_enabled);
        // This listener is attached before onOpened runs, so restoring the checkbox there can fire
        // it and write back the value just read, which leaves storage unchanged.
        overrideEnabledView.setOnCheckedChangeListener((buttonView, isChecked) ->
                preferences.edit().putBoolean("registration_override_debug_enabled", isChecked).apply());
        return registrationDebugView;
    }

    @Override
    public void onOpened() {
        registrationUrlEditText.setText(preferences.getString("registration_debug_url", ""));
        overrideEnabledView.setChecked(preferences.getBoolean("registration_override_debug_enabled", false));
    }

    @Override
    public void onClosed() {
        storeDebugSettings();
    }

    private void storeDebugSettings() {
        preferences.edit()
                .putString("registration_debug_url", registrationUrlEditText.getText().toString())
                .apply();
    }

    @Override
    public void onStop() {
        storeDebugSettings();
    }

}
