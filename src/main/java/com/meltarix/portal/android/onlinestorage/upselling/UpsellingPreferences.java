/*
 * Records, for each account, the usage percentage at which the next upselling notice is due. The
 * constructor reads shared preferences and the upselling config from the application component, so
 * that component must already be available. setNearestPossiblePercentage takes a start value and a
 * step from the config, advances past the selected percentage and stores the result under a key
 * that includes the account id.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

public final class UpsellingPreferences {
    private static final String PREF_LAST_NOTIFIED_PERCENTAGE = "UpsellingPreferences.PREF_LAST_NOTIFIED_PERCENTAGE_";

    public final SharedPreferences preferences;
    public final UpsellingConfig upsellingConfig;

    public UpsellingPreferences() {
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        SharedPreferences sharedPreferences = applicationComponent.getSharedPreferences();
        this.preferences = sharedPreferences;
        this.upsellingConfig = applicationComponent.getUpsellingConfig();
    }

    public final void setNearestPossiblePercentage(AccountId accountId, int selectedPercentage) {
        // Starts from the configured threshold, or from 80 when none is set.
        int nearestPossiblePercentage = upsellingConfig.getPreferences().getInt("upselling.percentage", 80);
        // step up until the percentage is above the selected one or the upper bound is reached
        while (nearestPossiblePercentage < 106 && nearestPossiblePercentage <= selectedPercentage) {
            // The step is read again on each pass and defaults to 5. With the defaults, selecting
            // 87 goes 80→85→90 and stores 90. Selecting 110 climbs to 105, steps once more to 110,
            // and then stops because 110 is not below 106.
            nearestPossiblePercentage += upsellingConfig.getPreferences().getInt("upselling.percentage_increment", 5);
        }
        // The account id value is appended to the key, so each account keeps its own entry.
        // apply() writes in the background and does not report failures.
        preferences.edit().putInt(PREF_LAST_NOTIFIED_PERCENTAGE + accountId.getValue(), nearestPossiblePercentage).apply();
    }
}
