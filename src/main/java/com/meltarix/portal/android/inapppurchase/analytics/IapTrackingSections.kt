/*
 * Defines a closed set of in-app purchase tracking events, each holding only a content name; a
 * value is passed as the section to PremiumTrackerAdapter.track with an action and info list.
 */
package com.meltarix.portal.android.inapppurchase.analytics

/**
 * Sealed, so a when over these cases can be exhaustive; two events are equal when type and content
 * name match.
 */
sealed interface IapTrackingSections {
    data class ExposeOnePager(val contentName: String) : IapTrackingSections
    data class PurchaseClickOnePager(val contentName: String) : IapTrackingSections
    data class ExposeSingleLandingPage(val contentName: String) : IapTrackingSections
    data class ViewSingleLandingPage(val contentName: String) : IapTrackingSections
    data class ViewMultiLandingPage(val contentName: String) : IapTrackingSections
    data class ExposeMultiLandingPage(val contentName: String) : IapTrackingSections
    data class SwipeMultiLandingPage(val contentName: String) : IapTrackingSections
    data class PurchaseClickMultiLandingPage(val contentName: String) : IapTrackingSections
    data class IapFailure(val contentName: String) : IapTrackingSections
    data class IapSuccess(val contentName: String) : IapTrackingSections
    data class TabClickOnePager(val contentName: String) : IapTrackingSections
    data class ViewOnePager(val contentName: String) : IapTrackingSections
}
