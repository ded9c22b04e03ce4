/*
 * Turns user actions on the two opt-in UIs, bottom sheet and dialog, into tracking events and
 * stored preference changes. The preferences come through a Dagger Lazy, so they are only obtained
 * when a callback actually writes to them. Display and privacy-link callbacks only send tracking
 * events. Agreeing to, refusing or dismissing the dialog each reset the last crash time to 0, and
 * the controller stops choosing the dialog while that stays 0. An OptInType other than
 * BOTTOM_SHEET or DIALOG matches none of the branches, except in the positive-click callback.
 */
package com.meltarix.portal.trackingcrashes.optin;

import com.meltarix.portal.android.optin.OptInCallback;
import com.meltarix.portal.android.optin.OptInType;
import com.meltarix.portal.tracking.Tracker;
import com.meltarix.portal.tracking.TrackerSection;

import javax.inject.Inject;

import dagger.Lazy;

public class OptInCallbackListener implements OptInCallback {
    private final Tracker trackerHelper;
    private final Lazy<CrashTrackingOptInPreferences> crashTrackingOptInPreferencesLazy;

    // should only be used by injection point
    @Inject
    OptInCallbackListener(Tracker trackerHelper, Lazy<CrashTrackingOptInPreferences> crashTrackingOptInPreferencesLazy) {
        this.trackerHelper = trackerHelper;
        this.crashTrackingOptInPreferencesLazy = crashTrackingOptInPreferencesLazy;
    }

    @Override
    public void onOptInDisplayed(OptInType type) {
        if (type == OptInType.BOTTOM_SHEET) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_BOTTOM_SHEET_VIEW);
        } else if (type == OptInType.DIALOG) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_DIALOG_VIEW);
        }
    }

    @Override
    public void onOptInPositiveButtonClicked(OptInType type) {
        if (type == OptInType.BOTTOM_SHEET) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_BOTTOM_SHEET_AGREE);
        } else if (type == OptInType.DIALOG) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_DIALOG_AGREE);
            crashTrackingOptInPreferencesLazy.get().setAppDidCrashTime(0);
        }
        // This runs after the type branches for every type, so any positive click stores the
        // decision as allowed, and isCrashTrackingDecisionTaken then stops the controller from
        // showing either UI again.
        crashTrackingOptInPreferencesLazy.get().setCrashTrackingAllowed();
    }

    @Override
    public void onOptInNegativeButtonClicked(boolean doNotShowOptInAgain, OptInType type) {
        if (type == OptInType.BOTTOM_SHEET) {
            crashTrackingOptInPreferencesLazy.get().setCrashTrackingNotAllowed();
            trackerHelper.callTracker(TrackerSection.OPT_IN_BOTTOM_SHEET_DISAGREE);
        } else if (type == OptInType.DIALOG) {
            // A dialog refusal stores "not allowed" only when the checkbox was set. Otherwise the
            // decision stays open and the controller may show an opt-in again later.
            if (doNotShowOptInAgain) {
                crashTrackingOptInPreferencesLazy.get().setCrashTrackingNotAllowed();
            }
            crashTrackingOptInPreferencesLazy.get().setAppDidCrashTime(0);
            trackerHelper.callTracker(TrackerSection.OPT_IN_DIALOG_DISAGREE);
        }
    }

    @Override
    public void onOptInDismissed(OptInType type) {
        // A dismissed bottom sheet is only tracked and leaves the decision open. The controller
        // has already counted that display before this callback runs.
        if (type == OptInType.BOTTOM_SHEET) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_BOTTOM_SHEET_DISMISS);
        } else if (type == OptInType.DIALOG) {
            crashTrackingOptInPreferencesLazy.get().setAppDidCrashTime(0);
        }
    }

    @Override
    public void onOptInPrivacyLinkClicked(OptInType type) {
        if (type == OptInType.BOTTOM_SHEET) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_BOTTOM_SHEET_PRIVACY);
        } else if (type == OptInType.DIALOG) {
            trackerHelper.callTracker(TrackerSection.OPT_IN_DIALOG_PRIVACY);
        }
    }

    @Override
    public void onOptInCheckBoxClicked(boolean checked) {
        // The checked value is not read, so checking and unchecking the box send the same event.
        trackerHelper.callTracker(TrackerSection.OPT_IN_DIALOG_SHOW_NO_MORE);
    }
}
