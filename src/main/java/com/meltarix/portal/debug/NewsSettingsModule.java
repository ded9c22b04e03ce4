/*
 * Debug drawer panel for news settings: a switch to use a custom base URL, a switch to stay inside
 * the app, and text fields for that URL and a host. All of them are kept in the private
 * preferences file named by NEWS_DEBUG_PREFERENCES. onCreateActionView only inflates and binds the
 * views. onOpened loads the stored values into them each time the drawer opens, and onClosed and
 * onStop write all four back. A button sends a fixed sample push through the modules manager to
 * exercise the news notification path.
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
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter;
import com.meltarix.portal.injection.ComponentProvider;

public class NewsSettingsModule extends DebugDrawerActionAdapter {
    /**
     * These names are public so other code can read the same file and keys that this panel writes.
     */
    public static final String NEWS_DEBUG_PREFERENCES = "magazine";
    public static final String NEWS_DEBUG_URL_SWITCH = "magazine_debug_url_switch";
    public static final String NEWS_NO_EXTERNAL_JUMP_SWITCH = "magazine_debug_stay_in_app_switch";
    public static final String NEWS_BASE_URL = "magazine_base_url";
    public static final String NEWS_NO_JUMP_HOST = "magazine_no_jump_host";

    private final SharedPreferences preferences;

    private EditText debugNewsUrl;
    private CheckBox debugNewsUrlSwitch;
    private CheckBox debugNoExternalJumpSwitch;
    private EditText debugNewsNoJumpHost;

    public NewsSettingsModule(Context context) {
        this.preferences = context.getSharedPreferences(NEWS_DEBUG_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateActionView(LayoutInflater inflater, ViewGroup container) {
        View newsSettingsView = inflater.inflate(R.layout.news_debug_module, container, false);

        debugNewsUrlSwitch = newsSettingsView.findViewById(R.id.debug_news_base_url_switch);
        debugNoExternalJumpSwitch = newsSettingsView.findViewById(R.id.debug_news_no_external_jump_switch);
        debugNewsUrl = newsSettingsView.findViewById(R.id.debug_news_base_url);
        debugNewsNoJumpHost = newsSettingsView.findViewById(R.id.debug_news_no_jump_host);

        View createTestNotificationBtn = newsSettingsView.findViewById(R.id.debug_news_create_test_notification);

        createTestNotificationBtn.setOnClickListener(v -> createTestNotification());

        return newsSettingsView;
    }

    @Override
    public void onOpened() {
        // Missing keys load as unchecked switches and empty text fields.
        debugNewsUrlSwitch.setChecked(preferences.getBoolean(NEWS_DEBUG_URL_SWITCH, false));
        debugNoExternalJumpSwitch.setChecked(preferences.getBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, false));
        debugNewsUrl.setText(preferences.getString(NEWS_BASE_URL, ""));
        debugNewsNoJumpHost.setText(preferences.getString(NEWS_NO_JUMP_HOST, ""));
    }

    @Override
    public void onClosed() {
        // Writes the same four values as onStop. Both rely on the views bound in
        // onCreateActionView.
        preferences.edit().putString(NEWS_BASE_URL, debugNewsUrl.getText().toString())
                .putBoolean(NEWS_DEBUG_URL_SWITCH, debugNewsUrlSwitch.isChecked())
                .putString(NEWS_NO_JUMP_HOST, debugNewsNoJumpHost.getText().toString())
                .putBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
    }

    @Override
    public void onStop() {
        preferences.edit().putString(NEWS_BASE_URL, debugNewsUrl.getText().toString())
                .putBoolean(NEWS_DEBUG_URL_SWITCH, debugNewsUrlSwitch.isChecked())
                .putString(NEWS_NO_JUMP_HOST, debugNewsNoJumpHost.getText().toString())
                .putBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
    }

    /**
     * Builds an Intent with action Push whose extras mimic a NEWS push: a type, a sample message
     * and an event URL.
     */
    private void createTestNotification() {
        final Intent fakeIntent = new Intent("Push");
        final Bundle extras = new Bundle();
        extras.putString("type", "NEWS");
        extras.putString("message", "Biden verspricht Impfstoff für alle Erwachsenen bis Ende Mai");
        extras.putString("event-url", "https://www.news-portal.example/magazine/politik/us-politik/biden-verspricht-impfstoff-erwachsenen-mai-35592286");
        fakeIntent.putExtras(extras);

        // Reached through the static ComponentProvider, so the application component must already
        // be set up when the button is tapped. Every module receives the fake intent.
        ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().passPushMessageToAllModules(fakeIntent);
    }

}
