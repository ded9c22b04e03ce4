/*
 * Describes a tracked business event and, at construction, rejects field combinations that belong
 * to other event types.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventData(
    val businessEventType: BusinessEventType,
    val contentName: String,
    val pageType: PageType,
    val applicationArea: ApplicationArea,
    val componentPath: String?,
    val belongsToScreenView: String?
) : TrackingDataSource {

    init {
        // A SCREEN_VIEW with belongsToScreenView set throws IllegalArgumentException.
        if (businessEventType == BusinessEventType.SCREEN_VIEW && belongsToScreenView != null) {
            throw IllegalArgumentException(
                "ScreenViewEvent cannot have belongsToScreenView because this " +
                    "parameter only applies to ExposeEvent and UserEvent"
            )
        }

        // USER_ACTION takes its component path from UserInterActionInfo, so a non-null
        // componentPath here throws instead of being silently dropped.
        if (businessEventType == BusinessEventType.USER_ACTION && componentPath != null) {
            throw IllegalArgumentException(
                "for useraction event, componentPath is only expected to be set via UserInterActionInfo - " +
                    "value within EventData would not be used"
            )
        }
    }
}
