/*
 * Builds a screen view tracking event in which the application area and page type are both fixed
 * to LOGIN, so only the page title varies.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType

class ScreenViewEvent(pageTitle: String) : Tracking2Event(
    applicationArea = ApplicationArea.LOGIN,
    businessEventType = BusinessEventType.SCREEN_VIEW,
    pageTitle,
    pageType = PageType.LOGIN,
)
