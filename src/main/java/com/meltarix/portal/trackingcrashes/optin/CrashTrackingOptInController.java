package com.meltarix.portal.trackingcrashes.optin;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.optin.OptInBottomSheetFragment;
import com.meltarix.portal.android.optin.OptInDialogFragment;

public class CrashTrackingOptInController {

    private static final String BOTTOM_SHEET_TAG = OptInBottomSheetFragment.class.getSimpleName();
    private static final String DIALOG_TAG = OptInDialogFragment.class.getSimpleName();

    /**
     * Number of app starts needed before the bottom sheet is shown
     */
    private static final int REQUIRED_NUMBER_OF_APP_STARTS = 2;
    /**
     * Highest bottom sheet display count at which the bottom sheet is still shown
     */
    private static final int OPT_IN_DIALOG_SHOW_CAPPING = 1;

    private final CrashTrackingOptInPreferences preferences;
    private final Context context;
    private final OptInDialogManager optInDialogManager;

    public CrashTrackingOptInController(CrashTrackingOptInPreferences preferences, Context context, OptInDialogManager optInDialogManager) {
        this.preferences = preferences;
        this.context = context;
        this.optInDialogManager = optInDialogManager;
    }

    public void showOptIn(FragmentManager fragmentManager) {
        if (!isOptInEnabledForBrand()) {
            return;
        }

        // Don't show the OPT_IN if we did already an opt in
        // OR if one of the opt in fragments is already shown
        if (preferences.isCrashTrackingDecisionTaken() || isAnyOptInFragmentShown(fragmentManager)) {
            return;
        }

        if (appRecentlyCrashed()) {
            optInDialogManager.showDialog(fragmentManager);
        } else if (preferences.getNumberOfAppStarts() >= REQUIRED_NUMBER_OF_APP_STARTS && preferences.optInDialogDisplayedCount() <= OPT_IN_DIALOG_SHOW_CAPPING) {
            optInDialogManager.showBottomSheet(fragmentManager);
            preferences.increaseDialogDisplayCount();
        } else {
            // increase number of start because OptIn did not show up yet
            preferences.increaseNumberOfAppStarts();
        }
    }

    private boolean isOptInEnabledForBrand() {
        return context.getResources().getBoolean(R.bool.crash_tracking_opt_in_enabled);
    }

    private boolean isAnyOptInFragmentShown(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(DIALOG_TAG) != null || fragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) != null;
    }

    private boolean appRecentlyCrashed() {
        return preferences.lastCrashOccurred() > 0;
    }

}
