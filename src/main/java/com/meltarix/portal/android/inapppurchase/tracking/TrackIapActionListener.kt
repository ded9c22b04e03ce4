/*
 * Deprecated listener for reporting in-app purchase actions, with IapAnalytics as the suggested
 * replacement.
 */
package com.meltarix.portal.android.inapppurchase.tracking

@Deprecated(
    message = "Will be removed soon, no helper interface is needed anymore",
    replaceWith = ReplaceWith(expression = "IapAnalytics", imports = ["com.meltarix.portal.android.inapppurchase"]),
)
interface TrackIapActionListener {

    fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo)

    /**
     * Empty default body: implementers must supply only the ExtendedTrackingInfo overload, and
     * label-only calls do nothing unless overridden.
     */
    fun trackAction(action: TrackAction, label: String) {}
}
