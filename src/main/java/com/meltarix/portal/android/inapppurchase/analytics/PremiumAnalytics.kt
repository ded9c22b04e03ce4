/*
 * Declares how premium landing-page views are reported: besides the purchase-action callbacks
 * inherited from TrackIapActionListener, an implementer gets one call for a single-page view and
 * one for each page shown in a multi-page flow.
 */
package com.meltarix.portal.android.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

interface PremiumAnalytics : TrackIapActionListener {

    fun trackSingleLandingPageDisplayed(
        contentName: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        eventType: String,
        contentVariant: String,
        funnelId: String,
        funnelEntryPoint: String,

    )

    /**
     * Takes the single-page fields plus the page count and the index of the page shown.
     */
    fun trackMultiLandingPageDisplayed(
        contentName: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        eventType: String,
        contentVariant: String,
        funnelId: String,
        funnelEntryPoint: String,
        subContentCount: Int,
        subContentIndex: Int,
    )
}
