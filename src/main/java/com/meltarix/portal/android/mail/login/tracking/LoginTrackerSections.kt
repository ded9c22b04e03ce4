package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.PageType

object LoginTrackerSections {
    private val loginScreenViewEvent = ScreenViewEvent("login")

    /**
     * Click event tied to the login screen view, so actions count against that page.
     */
    private val webClickEvent = UserActionEvent(
        ApplicationArea.LOGIN,
        "login",
        loginScreenViewEvent,
        PageType.LOGIN
    )

    val PI_LOGIN_LANDING_PAGE_SHOWN = TrackerSection(loginScreenViewEvent)
    /**
     * LOGIN_CLICKED and REGISTRATION_CLICKED share one event object, so tracking cannot tell the
     * two clicks apart.
     */
    val LOGIN_CLICKED = TrackerSection(webClickEvent)
    val REGISTRATION_CLICKED = TrackerSection(webClickEvent)
}
