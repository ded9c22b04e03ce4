/*
 * Hosts the auto-upload settings screen in a single fragment container. A caller starts it with
 * the intent built by the static getIntent. onCreate inflates the layout, sets up the toolbar and
 * edge-to-edge display, picks a campaign id from the intent extras, and swaps in an
 * AutoUploadPreferenceFragment built from that id and the PCL id. onPostCreate then turns on the
 * Up button, and onOptionsItemSelected routes that button to back navigation.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.utils.extension.AmxEdgeToEdge;

import java.util.Objects;

public class AutoUploadPreferenceActivity extends BaseActivity {

    public static final String EXTRA_TRACKING_CAMPAIGN = "extra.tracking.campaign";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. A null campaignId is
     * still stored as an extra, so hasExtra in onCreate reports true and the fragment receives
     * null.
     */
    public static Intent getIntent(Context context, String campaignId) {
        Intent intent = new Intent(context, AutoUploadPreferenceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TRACKING_CAMPAIGN, campaignId);
        return intent;
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // With no toolbar view, no support action bar is set here, yet onPostCreate still requires
        // one.
        if (toolbar != null) {
            // Pads the toolbar on the left, top and right by the system bar and cutout insets, and
            // keeps its own bottom padding. Returning CONSUMED stops these insets from reaching
            // the toolbar's children.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
                Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(i.left, i.top, i.right, v.getPaddingBottom());
                return WindowInsetsCompat.CONSUMED;
            });
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cloud_activity_preference);
        // Must run after setContentView, because it looks up the toolbar in the inflated layout.
        setupToolbar();
        EdgeToEdge.enable(this, AmxEdgeToEdge.brandedStatusBar(this));

        setTitle(R.string.cloud_settings_autoupload_upload_title);

        Intent intent = getIntent();
        // A PCL campaign takes precedence over the tracking campaign
        String campaignId = null;
        // With neither extra present, campaignId stays null and the fragment gets null.
        if (intent.hasExtra("info.layer.pcl.campaign")) {
            campaignId = intent.getStringExtra("info.layer.pcl.campaign");
        } else if (intent.hasExtra(EXTRA_TRACKING_CAMPAIGN)) {
            campaignId = intent.getStringExtra(EXTRA_TRACKING_CAMPAIGN);
        }
        // The PCL id extra is passed straight through and is null when the intent lacks it.
        AutoUploadPreferenceFragment prefFragment = AutoUploadPreferenceFragment.newInstance(
                intent.getStringExtra("info.layer.pcl.id"), campaignId);

        // replace, not add: when onCreate runs again after recreation, the restored fragment in
        // the container is swapped out rather than a second one being stacked on top.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.preference_activity_fragment_container, prefFragment, "AutoUploadPreferenceFragment")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up behaves like the back button, so it returns through the back stack instead of
            // going to a parent activity.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        // Throws NullPointerException right away when no action bar was set up, before either
        // setter runs.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
}
