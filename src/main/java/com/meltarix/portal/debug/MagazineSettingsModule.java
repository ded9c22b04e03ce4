/*
 * Debug drawer panel for editing four magazine settings: two switches and two text fields. They
 * are stored in a private SharedPreferences file. onCreateView inflates the layout and binds the
 * widgets. onOpened fills them from the stored values, and onStop and onClosed write all four
 * values back. A button on the panel injects a fake news push into every module so notification
 * handling can be tried without a server.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.injection.ComponentProvider;

import io.jaldenia.debugdrawer.base.DebugModule;

public class MagazineSettingsModule implements DebugModule {

    /**
     * The constructor opens the preferences file with the same literal, so the two must stay in
     * sync for other readers of this constant.
     */
    public static final String MAGAZINE_DEBUG_PREFERENCES ="magazine";
    public static final String MAGAZINE_DEBUG_URL_SWITCH = "magazine_debug_url_switch";
    public static final String MAGAZINE_BASE_URL = "magazine_base_url";
    public static final String MAGAZINE_NO_JUMP_HOST = "magazine_no_jump_host";
    public static final String MAGAZINE_NO_EXTERNAL_JUMP_SWITCH = "magazine_debug_stay_in_app_switch";
    /**
     * Shared by onOpened, onStop and onClosed. All four widget fields are null until onCreateView
     * runs, so those callbacks depend on the view having been created first.
     */
    private final SharedPreferences preferences;
    private CheckBox debugMagazineUrlSwitch;
    private CheckBox debugNoExternalJumpSwitch;
    private EditText debugMagazineUrl;
    private EditText debugMagazineNoJumpHost;


    public MagazineSettingsModule(Context context) {
        preferences = context.getSharedPreferences("magazine", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.magazine_debug_module, parent, false);
        debugMagazineUrlSwitch = view.findViewById(R.id.debug_magazine_base_url_switch);
        debugNoExternalJumpSwitch = view.findViewById(R.id.debug_magazine_no_external_jump_switch);
        debugMagazineUrl = view.findViewById(R.id.debug_magazine_base_url);
        debugMagazineNoJumpHost = view.findViewById(R.id.debug_magazine_no_jump_host);
        view.findViewById(R.id.debug_magazine_create_test_notification).setOnClickListener(v -> createTestNotification());
        return view;
    }

    @Override
    public void onStart() {
        //not implemented
    }

    @Override
    public void onStop() {
        // Saves on stop as well as on close, so edits survive when the drawer is left without
        // being closed. apply writes asynchronously and does not report failures.
        preferences
                .edit()
                .putString(MAGAZINE_BASE_URL, debugMagazineUrl.getText().toString())
                .putBoolean(MAGAZINE_DEBUG_URL_SWITCH, debugMagazineUrlSwitch.isChecked())
                .putString(MAGAZINE_NO_JUMP_HOST, debugMagazineNoJumpHost.getText().toString())
                .putBoolean(MAGAZINE_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
    }

    @Override
    public void onPause() {
        //not implemented
    }

    @Override
    public void onResume() {
        //not implemented
    }

    @Override
    public void onOpened() {
        // Missing keys default to unchecked switches and empty text, so a first opening shows an
        // all-off, blank panel.
        debugMagazineUrlSwitch.setChecked(preferences.getBoolean(MAGAZINE_DEBUG_URL_SWITCH, false));
        debugNoExternalJumpSwitch.setChecked(preferences.getBoolean(MAGAZINE_NO_EXTERNAL_JUMP_SWITCH, false));
        debugMagazineUrl.setText(preferences.getString(MAGAZINE_BASE_URL, ""));
        debugMagazineNoJumpHost.setText(preferences.getString(MAGAZINE_NO_JUMP_HOST, ""));
    }

    @Override
    public void onClosed() {
        // Writes the same four keys as onStop, so whichever of the two runs last sets the stored
        // values.
        preferences
                .edit()
                .putString(MAGAZINE_BASE_URL, debugMagazineUrl.getText().toString())
                .putBoolean(MAGAZINE_DEBUG_URL_SWITCH, debugMagazineUrlSwitch.isChecked())
                .putString(MAGAZINE_NO_JUMP_HOST, debugMagazineNoJumpHost.getText().toString())
                .putBoolean(MAGAZINE_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
    }

    // simulates a news push message and hands it to all modules
    private void createTestNotification() {
        // The action name and the type, message and event-url extras make up the push format this
        // intent imitates. The modules manager receives it as if it were a real push message.
        Intent newsPush = new Intent("Push");
        Bundle extras = new Bundle();
        extras.putString("type", "NEWS");
        extras.putString("message", "Biden verspricht Impfstoff für alle Erwachsenen bis Ende Mai");
        extras.putString("event-url", "https://www.news.example/magazine/politik/us-politik/biden-verspricht-impfstoff-erwachsenen-mai-35592286");
        newsPush.putExtras(extras);
        ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().passPushMessageToAllModules(newsPush);
    }
}
