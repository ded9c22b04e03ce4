/*
 * Groups web app tracking events as a sealed hierarchy, so each kind of event is a fixed
 * singleton. Subclasses pass their area, event type and title to the parent, with
 * migrationOrientation forwarded as the page type.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType

sealed class WebAppEvent(
    applicationArea: ApplicationArea,
    businessEventType: BusinessEventType,
    pageTitle: String,
    migrationOrientation: PageType?,
    version: Int = 1,
) : Tracking2Event(applicationArea, businessEventType, pageTitle, pageType = migrationOrientation) {
    /**
     * A single shared instance for the fedcm technical event, shown on the LAYER page type.
     */
    data object FedCmShowed : WebAppEvent(
        applicationArea = ApplicationArea.WEBAPP,
        businessEventType = BusinessEventType.TECHNICAL_EVENT,
        pageTitle = "fedcm",
        migrationOrientation = PageType.LAYER,
    )
}
