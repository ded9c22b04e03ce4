/*
 * Decides whether an interstitial ad may be shown for an account, and supplies the manager that
 * shows it. The constructor asks the application component to inject the three fields that both
 * methods read. Permission requires that the user is not ad-free, a positive account id, the
 * config flag and no valid interceptions, and then applies frequency capping through
 * InterstitialController's shown count and last-shown time.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.tracking.MailTrackerSections;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InterstitialFactory {
    @Inject
    Context context;

    @Inject
    Tracker trackerHelper;

    @Inject
    ConfigHandler configHandler;

    public InterstitialFactory() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public DoubleClickInterstitialManager getInterstitial() {
        DoubleClickInterstitialManager interstitialManager = null;
        // Returns null when the interstitial ad unit id resource is empty, so callers must handle
        // a missing manager.
        if (!TextUtils.isEmpty(context.getString(R.string.dfp_interstitial_id))) {
            interstitialManager = new DoubleClickInterstitialManager();
        }
        return interstitialManager;
    }

    public boolean isInterstitialAllowed(long accountId) {
        boolean isAllowed = false;
        boolean isAdFree = AdController.Companion.isAdfree();

        if (!isAdFree && accountId > 0 && configHandler.isInterstitialEnabled() && !InterceptionController.areThereValidInterceptions()) {
            isAllowed = true;
            if (InterstitialController.isInterstitialMaxCountReached()) {
                // Once the period has passed, the shown count is reset and the ad stays allowed.
                // The reset happens here even if the caller then shows nothing.
                if (isCappingPeriodOver()) {
                    InterstitialController.resetInterstitialShownCount();
                } else {
                    isAllowed = false;
                }
            }

            // Inside this block only capping can make isAllowed false, so only capping is tracked.
            // Earlier rejections, such as accountId 0, are not tracked.
            if (!isAllowed) {
                trackerHelper.callTracker(accountId, MailTrackerSections.INTERSTITIAL_CAPPING_REACHED, new ArrayList<>());
            }
        }

        return isAllowed;
    }

    private boolean isCappingPeriodOver() {
        int period = configHandler.getInterstitialFrequencyPeriod();
        long nowTime = System.currentTimeMillis();
        long lastShownTime = InterstitialController.getInterstitialShownTimestamp();

        // toHours truncates. With a period of 24, a gap of 23 hours 59 minutes gives 23 and the
        // period is not over; a gap of 30 hours gives 30 and it is over.
        return ((TimeUnit.MILLISECONDS.toHours(nowTime - lastShownTime)) >= period);
    }
}
