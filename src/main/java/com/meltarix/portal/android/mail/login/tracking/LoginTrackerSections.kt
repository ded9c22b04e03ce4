/*
 * Gathers the login flow's tracking sections in one object, each a TrackerSection built either
 * from a screen-view or user-action event or from a plain string key. The login screen's view
 * event is shared: it names the page for the click event and backs the landing-page section.
 * Callers pick a constant and hand it to the tracker, and the object holds nothing beyond these
 * fixed values.
 */
package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.PageType

object LoginTrackerSections {
    private val loginScreenViewEvent = ScreenViewEvent("login")

    /**
     * Ties the click to the login application area, the login page type and the login screen view.
     */
    private val webClickEvent = UserActionEvent(
        ApplicationArea.LOGIN,
        "login",
        loginScreenViewEvent,
        PageType.LOGIN
    )

    val PI_LOGIN_LANDING_PAGE_SHOWN = TrackerSection(loginScreenViewEvent)
    val LOGIN_CLICKED = TrackerSection(webClickEvent)
    /**
     * Wraps the same event instance as LOGIN_CLICKED, so the event alone does not tell the two
     * clicks apart.
     */
    val REGISTRATION_CLICKED = TrackerSection(webClickEvent)

    val EVENT_WEB_LOGIN_FAILED = TrackerSection("event.weblogin.failed")

    /**
     * The login wizard's pages after a successful login. Its actions, like the web login's
     * failure, are plain pixels whose callers send labels.
     */
    private val loginWizardScreenViewEvent = ScreenViewEvent("login_wizard")

    val PI_MODULE_IS_SHOWN = TrackerSection(loginWizardScreenViewEvent)
    val PI_MODULE_ACCOUNT_ADDED = TrackerSection(ScreenViewEvent("login_wizard_account_added"))
    val PERMISSION_GRANTED = TrackerSection("event.loginwizard.permission.granted")
    val PERMISSION_DENIED = TrackerSection("event.loginwizard.permission.denied")
    val EVENT_MODULE_ENABLE = TrackerSection("event.loginwizard.module.enable")
    val CLICK_MODULE_SKIP = TrackerSection("click.loginwizard.module.skip")
    val EVENT_NOTIFICATION_PERMISSION_ASKED = TrackerSection("event.loginwizard.notification.permission.asked")
    val EVENT_NOTIFICATION_PERMISSION_ALLOWED = TrackerSection("event.loginwizard.notification.permission.allowed")
    val EVENT_NOTIFICATION_PERMISSION_NOT_ALLOWED = TrackerSection("event.loginwizard.notification.permission.notallowed")
}
