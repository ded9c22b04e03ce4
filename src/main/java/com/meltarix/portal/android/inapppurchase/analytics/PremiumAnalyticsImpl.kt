/*
 * Holds the adapter that in-app purchase events are sent to and a static helper that flattens
 * ExtendedTrackingInfo into one label.
 */
package com.meltarix.portal.android.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

class PremiumAnalyticsImpl(
    val tracker: PremiumTrackerAdapter,
    trackingHelper: TrackIapActionListener,
) {

    /**
     * Field order is fixed; count needs both totalPages and selectedPage, and an empty uiVariant
     * becomes FreeMail: mediaCode A, totalPages 3, selectedPage 2 gives mc=A&count=3|2, and all
     * nulls give an empty string.
     */
    companion object {
        // Builds the "&"-joined tracking label from the non-null tracking fields
        @JvmStatic
        internal fun getLabel(info: ExtendedTrackingInfo): String = listOf(
            info.mediaCode?.let { "mc=$it" },
            info.campaign?.let { "campaign=$it" },
            info.variant?.let { "variant=$it" },
            info.totalPages?.let { total -> info.selectedPage?.let { selected -> "count=$total|$selected" } },
            info.uiVariant?.let { "uivariant=${it.ifEmpty { "FreeMail" }}" },
            info.errorType?.let { "errtype=$it" },
        ).filterNotNull().joinToString(separator = "&")
    }
}
