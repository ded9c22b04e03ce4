/*
 * Builds a technical tracking event from a caller-chosen area, event type and title, and forwards
 * the nullable migrationOrientation to the parent as its page type.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType

class TechnicalEvent(
    applicationArea: ApplicationArea,
    businessEventType: BusinessEventType,
    pageTitle: String,
    migrationOrientation: PageType?,
    version: Int = 1,
) : Tracking2Event(applicationArea, businessEventType, pageTitle, pageType = migrationOrientation)
