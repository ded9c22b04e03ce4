/*
 * Debug drawer panel that lets a tester override mail sync paging through two numbers and an
 * enable checkbox, all kept in the private preferences file debug.targeting. onCreateActionView
 * inflates the panel and fills it from stored values. Both onClosed and onStop save it back
 * through storeDebugSettings, so the view fields must be bound before either close hook runs.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter;

import timber.log.Timber;

public class MailSyncModule extends DebugDrawerActionAdapter {

    private final Context context;

    private final SharedPreferences preferences;

    private CheckBox debugMailSyncOverrideCheckbox;

    private EditText maxSyncPointOverride;

    private EditText pageSizeOverride;

    public MailSyncModule(final Context context) {
        this.preferences = context.getSharedPreferences("debug.targeting", Context.MODE_PRIVATE);
        this.context = context;
    }

    @Override
    public View onCreateActionView(final LayoutInflater inflater, final ViewGroup container) {
        View mailSyncDebugView = inflater.inflate(R.layout.debug_module_mail_sync_content, container, false);
        debugMailSyncOverrideCheckbox = mailSyncDebugView.findViewById(R.id.debug_mail_sync_override);
        maxSyncPointOverride = mailSyncDebugView.findViewById(R.id.debug_mail_sync_max_sync_point);
        pageSizeOverride = mailSyncDebugView.findViewById(R.id.debug_mail_sync_page_size);
        // Defaults when nothing is stored yet are max sync point 100, page size 10 and override
        // off.
        maxSyncPointOverride.setText(String.valueOf(preferences.getInt("mail_sync_debug_max_sync_point", 100)));
        pageSizeOverride.setText(String.valueOf(preferences.getInt("mail_sync_debug_page_size", 10)));
        debugMailSyncOverrideCheckbox.setChecked(preferences.getBoolean("mail_sync_debug_override", false));
        return mailSyncDebugView;
    }

    private void storeDebugSettings() {
        try {
            int pageSize = Integer.parseInt(pageSizeOverride.getText().toString());
            int maxSyncPoint = Integer.parseInt(maxSyncPointOverride.getText().toString());
            // Saves only when the max sync point exceeds the page size. For example, page 10 with
            // max 100 is written, while page 50 with max 50 or 20 leaves every stored value, the
            // checkbox included, unchanged and shows no message.
            if (maxSyncPoint > pageSize) {
                preferences.edit()
                        .putBoolean("mail_sync_debug_override", debugMailSyncOverrideCheckbox.isChecked())
                        .putInt("mail_sync_debug_max_sync_point", maxSyncPoint)
                        .putInt("mail_sync_debug_page_size", pageSize)
                        .apply();
            }
        } catch (NumberFormatException e) {
            // Empty or non-numeric text in either field lands here before anything is written, so
            // the whole save is skipped and only a toast is shown.
            Timber.d(e, "MailSync debug settings failed");
            Toast.makeText(context, "You should enter a valid number for MailSync debug settings", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClosed() {
        storeDebugSettings();
    }

    @Override
    public void onStop() {
        storeDebugSettings();
    }
}
