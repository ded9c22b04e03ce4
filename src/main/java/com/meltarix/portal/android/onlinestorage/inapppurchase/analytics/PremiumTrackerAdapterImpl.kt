/*
 * Implements PremiumTrackerAdapter with an empty track body. The section, tracking key and info
 * list passed in are dropped, and this class never calls the supplied Analytics instance.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics

class PremiumTrackerAdapterImpl(
    val analytics: Analytics
) : PremiumTrackerAdapter {

    override fun track(
        iapSection: IapTrackingSections,
        trackingKey: String,
        info: List<PremiumTracking2Info>
    ) {
        // Premium events are not tracked yet
    }
}
