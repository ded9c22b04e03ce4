/*
 * Turns parcel tracking on unconditionally by config and by override, so only the account's
 * track-and-trace flag varies.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature

class SmartInboxTrackAndTraceParcelTrackingFeature : Feature {
    override fun isEnabledByConfig(): Boolean = true

    override fun isEnabledByOverride(): Boolean = true

    override fun isAvailableForAccount(account: Account): Boolean {
        return account.isTrackAndTraceActive
    }
}
