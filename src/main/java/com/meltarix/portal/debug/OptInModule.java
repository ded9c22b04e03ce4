/*
 * Debug panel that shows and edits the crash-tracking opt-in state kept in
 * CrashTrackingOptInPreferences. onCreateView must run first, because it creates the preferences
 * object and binds the views that every click handler and onOpened then use. onOpened copies the
 * stored counters and decision into the views. Each button or check change writes to the
 * preferences and then refreshes the matching view from the stored value, so the screen shows what
 * was saved rather than what was tapped. onStart, onStop and onClosed do nothing.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences;

public class OptInModule {

    /**
     * Used only for the toast; the preferences are built from the application context instead.
     */
    private final Context context;

    /**
     * Null until onCreateView runs, so any handler or refresh called earlier throws
     * NullPointerException.
     */
    private CrashTrackingOptInPreferences optInPreferences;

    @BindView(R.id.debug_opt_in_tracking_displayed_counter)
    TextView trackingDisplayedCounter;

    @BindView(R.id.debug_opt_in_tracking_app_starts_counter)
    TextView trackingAppStartsCounter;

    @BindView(R.id.debug_tracking_crash_decision_taken)
    CheckBox trackingCrashTrackingDecisionTaken;

    public OptInModule(Context context) {
        this.context = context;

    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        // The preferences are opened on the application context from ComponentProvider, not on the
        // context given to the constructor.
        Context appContext = ComponentProvider.getApplicationComponent().getApplicationContext();
        optInPreferences = new CrashTrackingOptInPreferences(appContext);

        View view = layoutInflater.inflate(R.layout.debug_module_opt_in, parent, false);
        // Binding fills the three view fields and attaches the click and check listeners. The
        // layout is inflated with attachToRoot false, so the caller must add the returned view to
        // parent.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.debug_tracking_set_recent_crash)
    public void setCrashHappendRecently() {
        Toast.makeText(context, "Oh no. The app just crashed! :p", Toast.LENGTH_SHORT).show();

        // Stores the current wall-clock time in milliseconds as the last crash time.
        optInPreferences.setAppDidCrashTime(System.currentTimeMillis());
    }

    @OnClick(R.id.debug_tracking_reset_display_count)
    public void resetDialogDisplayCount() {
        optInPreferences.resetOptInDialogDisplayedCount();
        updateDisplayCounter();

    }

    @OnClick(R.id.debug_tracking_reset_app_starts_count)
    public void resetAppStartsCount() {
        optInPreferences.resetNumberOfAppStarts();
        updateAppStartsCounter();
    }

    @OnCheckedChanged(R.id.debug_tracking_crash_decision_taken)
    void onTrackingCrashDecisionTakenToggled(boolean checked) {
        if (checked) {
            optInPreferences.setCrashTrackingAllowed();
        } else {
            optInPreferences.resetCrashTrackingDecision();
        }

        // Re-reading the decision after the write makes the box show what the preferences report.
        // CompoundButton.setChecked notifies the listener only when the state changes, so
        // re-applying an equal value does not re-enter this method.
        updateCrashTrackingDecisionTakenCheckBox();
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onOpened() {
        setUpPreferenceValuesInUI();
    }

    public void onClosed() {

    }

    /**
     * Runs on each open, so values changed elsewhere since the last open are shown.
     */
    private void setUpPreferenceValuesInUI() {
        updateDisplayCounter();
        updateAppStartsCounter();
        updateCrashTrackingDecisionTakenCheckBox();
    }

    private void updateAppStartsCounter() {
        int numberOfAppStarts = optInPreferences.getNumberOfAppStarts();

        trackingAppStartsCounter.setText(String.valueOf(numberOfAppStarts));
    }

    private void updateDisplayCounter() {
        int optInDisplayedCount = optInPreferences.optInDialogDisplayedCount();

        trackingDisplayedCounter.setText(String.valueOf(optInDisplayedCount));
    }

    private void updateCrashTrackingDecisionTakenCheckBox() {
        boolean trackingDecisionTaken = optInPreferences.isCrashTrackingDecisionTaken();
        trackingCrashTrackingDecisionTaken.setChecked(trackingDecisionTaken);
    }
}
