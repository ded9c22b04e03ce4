/*
 * Implements TrackerEndpoint without side effects: logEvent does nothing, and submitPixel only
 * checks for an account and the toast-tracking permission before returning either way.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

internal class ToastDisplayingEndpoint : TrackerEndpoint {
    override suspend fun logEvent(info: TrackingAccountInfo?, event: AnalyticsEvent) = Unit

    override suspend fun submitPixel(
        accountInfo: TrackingAccountInfo?,
        data: HostTrackerSection,
        labels: String?,
        attributes: List<AdditionalTracking2Info>
    ) {
        accountInfo ?: return

        // Both outcomes of this check end the call with no further action.
        if (!accountInfo.trackingPermissions.isToastTrackingAllowed) return
    }
}
