/*
 * Single-method sink for one tracking event: its section, action string and info list.
 */
package com.meltarix.portal.android.inapppurchase.analytics

fun interface PremiumTrackerAdapter {
    fun track(
        section: IapTrackingSections,
        action: String,
        trackingInfos: List<PremiumTracking2Info>
    )
}
