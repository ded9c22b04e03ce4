package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

/**
 * Contract shared by all endpoints. submitPixel accepts a null account, and the implementations
 * shown return early on it.
 */
interface TrackerEndpoint {
    suspend fun logEvent(info: TrackingAccountInfo?, event: AnalyticsEvent)

    /**
     * Implementations may throw, so callers must be ready to handle Exception.
     */
    @Throws(Exception::class)
    suspend fun submitPixel(
        accountInfo: TrackingAccountInfo?,
        data: HostTrackerSection,
        labels: String?,
        attributes: List<AdditionalTracking2Info>
    )
}
