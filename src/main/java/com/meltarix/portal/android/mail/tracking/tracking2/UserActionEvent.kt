/*
 * Builds a user action tracking event with the event type fixed to USER_ACTION. The action title
 * is passed as the parent's title. The related screen view event is kept in its own property and
 * is not passed to the parent.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType

class UserActionEvent(
    applicationArea: ApplicationArea,
    actionTitle: String,
    val belongsToScreenView: Tracking2Event,
    migrationOrientation: PageType?,
) : Tracking2Event(
    applicationArea = applicationArea,
    businessEventType = BusinessEventType.USER_ACTION,
    actionTitle,
    pageType = migrationOrientation,
) {
    /**
     * Shorthand for mail actions, which sets the area to MAIL and the page type to null.
     */
    constructor(actionTitle: String, belongsToScreenView: Tracking2Event) : this(
        ApplicationArea.MAIL,
        actionTitle,
        belongsToScreenView,
        null,
    )
}
