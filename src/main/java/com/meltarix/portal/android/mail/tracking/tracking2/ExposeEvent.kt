/*
 * Models an expose event: a Tracking2Event fixed to the EXPOSE business type that also keeps the
 * screen-view event it belongs to.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType

class ExposeEvent(
    applicationArea: ApplicationArea,
    name: String,
    label: String,
    val belongsToScreenView: Tracking2Event,
    pageType: PageType?,
) : Tracking2Event(applicationArea, BusinessEventType.EXPOSE, name, label, pageType) {

    /**
     * Shorthand that sets the area to MAIL and leaves the page type null.
     */
    constructor(
        name: String,
        label: String,
        belongsToScreenView: Tracking2Event,
    ) : this(ApplicationArea.MAIL, name, label, belongsToScreenView, null)
}
