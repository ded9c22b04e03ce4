/*
 * Sends a screen-enter tracking call when the user moves from one module fragment to another, and
 * builds tracker sections whose TROP value comes from a format string.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection

object MailTrackerHelper {

    @JvmStatic
    fun trackUserActionOnEnter(
        tracker: Tracker,
        accountId: AccountId?,
        prevModuleFragment: ModuleFragmentApi?,
        currentModuleFragment: ModuleFragmentApi?
    ) {
        // Without an account or a previous fragment nothing is sent, and a null current fragment
        // also skips the call.
        if (accountId != null && prevModuleFragment != null) {
            val navigation = prevModuleFragment.navigation
            if (currentModuleFragment != null) {
                val currentScreen = currentModuleFragment.navigation.contentName
                // The section names the screen being entered, while the tracking2 information
                // comes from the previous fragment's navigation.
                tracker.callTracker(
                    accountId,
                    ScreenEnterTrackerSection(currentScreen),
                    null,
                    navigation.getTracking2InformationForUserAction()
                )
            }
        }
    }

    /**
     * A section whose TROP value is [format] with [args] put in its placeholders.
     */
    @JvmStatic
    fun createTrackerSectionFromFormat(format: String, vararg args: Any?): TrackerSection =
        TrackerSection(tropValue = format.format(*args))
}
