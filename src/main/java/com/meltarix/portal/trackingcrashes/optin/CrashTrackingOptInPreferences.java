/*
 * Keeps the crash-tracking opt-in state in a private SharedPreferences file named
 * CRASH_TRACKING_OPT_IN: how many app starts and bottom-sheet displays there have been, when the
 * last crash was recorded, and the user's tracking decision stored as an int. Counters are read
 * and written back with apply(), so each write reaches disk asynchronously. The controller reads
 * the counters and the crash time to decide whether to show the dialog or the bottom sheet, while
 * OptInCallbackListener writes the decision and clears the crash time.
 */
package com.meltarix.portal.trackingcrashes.optin;

import android.content.Context;
import android.content.SharedPreferences;

import com.mail.mobile.android.mail.R;

public class CrashTrackingOptInPreferences {

    /**
     * Integer flag for crash tracking, value: @link{TRACKING_ALLOWED_NO_CHOICE} meaning, the user did not select any option yet
     */
    private static final int TRACKING_ALLOWED_NO_CHOICE = -1;
    /**
     * Integer flag for crash tracking, value: @link{TRACKING_ALLOWED_YES} meaning, the user allows crash tracking
     */
    private static final int TRACKING_ALLOWED_YES = 1;
    /**
     * Integer flag for crash tracking, value: @link{TRACKING_ALLOWED_NO} meaning, the user denies crash tracking
     */
    private static final int TRACKING_ALLOWED_NO = 0;

    private static final String CRASH_TRACKING_OPT_IN = "CRASH_TRACKING_OPT_IN";
    private static final String PREF_DIALOG_DISPLAY_COUNT = "dialog_display_count";
    private static final String PREF_CRASH_TRACKING_ALLOWED = "crash_tracking_allowed";
    private static final String PREF_APP_LAST_CRASH_TIME = "app_last_crash_time";
    private static final String PREF_NUMBER_OF_APP_STARTS = "number_of_app_starts";
    private static final String PREF_USER_ALLOWS_DIALOG = "user_allows_dialog";
    private final SharedPreferences sharedPreferences;
    /**
     * Fallback read from a resource and used only by isCrashTrackingAllowed when no decision is
     * stored; isCrashTrackingDecisionTaken falls back to TRACKING_ALLOWED_NO_CHOICE instead and
     * ignores this value.
     */
    private final int defaultTrackingAllowedInt;

    public CrashTrackingOptInPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(CRASH_TRACKING_OPT_IN, Context.MODE_PRIVATE);
        defaultTrackingAllowedInt = context.getResources().getInteger(R.integer.crash_tracking_default_value);
    }

    public void increaseNumberOfAppStarts() {
        // A missing key counts as 0, so the first call stores 1.
        int numberOfAppStarts = sharedPreferences.getInt(PREF_NUMBER_OF_APP_STARTS, 0);
        sharedPreferences.edit().putInt(PREF_NUMBER_OF_APP_STARTS, ++numberOfAppStarts).apply();
    }

    public void resetNumberOfAppStarts() {
        sharedPreferences.edit().putInt(PREF_NUMBER_OF_APP_STARTS, 0).apply();
    }

    public void increaseDialogDisplayCount() {
        // Same read-then-write pattern as the app-start counter: with no stored value, the first
        // display stores 1.
        int dialogDisplayCount = sharedPreferences.getInt(PREF_DIALOG_DISPLAY_COUNT, 0);
        sharedPreferences.edit().putInt(PREF_DIALOG_DISPLAY_COUNT, ++dialogDisplayCount).apply();
    }

    public int optInDialogDisplayedCount() {
        return sharedPreferences.getInt(PREF_DIALOG_DISPLAY_COUNT, 0);
    }

    public void resetOptInDialogDisplayedCount() {
        sharedPreferences.edit().putInt(PREF_DIALOG_DISPLAY_COUNT, 0).apply();
    }

    public void disableDialogByUser(boolean disable) {
        sharedPreferences.edit().putBoolean(PREF_USER_ALLOWS_DIALOG, disable).apply();
    }

    /**
     * Returns 0 when no crash time is stored or after it has been cleared with
     * setAppDidCrashTime(0). The controller treats any value above 0 as a recent crash.
     */
    public long lastCrashOccurred() {
        return sharedPreferences.getLong(PREF_APP_LAST_CRASH_TIME, 0);
    }

    public void setAppDidCrashTime(long crashTime) {
        sharedPreferences.edit().putLong(PREF_APP_LAST_CRASH_TIME, crashTime).apply();
    }

    public int getNumberOfAppStarts() {
        return sharedPreferences.getInt(PREF_NUMBER_OF_APP_STARTS, 0);
    }

    public void setCrashTrackingAllowed() {
        sharedPreferences.edit().putInt(PREF_CRASH_TRACKING_ALLOWED, TRACKING_ALLOWED_YES).apply();
    }

    public void setCrashTrackingNotAllowed() {
        sharedPreferences.edit().putInt(PREF_CRASH_TRACKING_ALLOWED, TRACKING_ALLOWED_NO).apply();
    }

    public void resetCrashTrackingDecision() {
        sharedPreferences.edit().putInt(PREF_CRASH_TRACKING_ALLOWED, TRACKING_ALLOWED_NO_CHOICE).apply();
    }

    /**
     * True for a stored 1 (allowed) and for a stored 0 (denied). It is false when nothing is
     * stored or after resetCrashTrackingDecision writes -1.
     */
    public boolean isCrashTrackingDecisionTaken() {
        return sharedPreferences.getInt(PREF_CRASH_TRACKING_ALLOWED, TRACKING_ALLOWED_NO_CHOICE) != TRACKING_ALLOWED_NO_CHOICE;
    }

    public boolean isCrashTrackingAllowed() {
        // Only a stored 1 counts as allowed. For example, with no stored value and a resource
        // default of 1 this returns true, while isCrashTrackingDecisionTaken still returns false.
        return sharedPreferences.getInt(PREF_CRASH_TRACKING_ALLOWED, defaultTrackingAllowedInt) == TRACKING_ALLOWED_YES;
    }
}
