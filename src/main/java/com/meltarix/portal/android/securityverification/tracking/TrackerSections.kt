/*
 * Lists analytics labels and TrackerSection event names for the push-obligation verification
 * screens. They cover UI variant labels, subscription errors, notification view and open, clicks
 * in the info, blocked and confirmed states, and pi sections for each state. The variant labels
 * are public constants, while the sections are internal to the module.
 */
package com.meltarix.portal.android.securityverification.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

object TrackerSections {

    // Ui variants
    const val LABEL_UI_VARIANT_LOGIN_VERIFICATION_WITH_PUSH = "uivariant=unknownDevice_push"
    /**
     * The two unknown-device variants differ only in their suffix, push versus prompt.
     */
    const val LABEL_UI_VARIANT_LOGIN_VERIFICATION_WITH_PROMPT = "uivariant=unknownDevice_prompt"
    const val LABEL_UI_VARIANT_SUSPICIOUS_LOGIN = "uivariant=generic_push"

    // Push subscription error
    internal val ERROR_SUBSCRIPTION = TrackerSection("event.pushobligation.error.subscription")

    // Push unsubscription error
    internal val ERROR_UNSUBSCRIPTION = TrackerSection("event.pushobligation.error.unsubscription")

    /**
     * Error section for failures that fit neither the subscription nor the unsubscription case.
     */
    internal val ERROR_GENERAL = TrackerSection("event.pushobligation.error.general")

    internal val NOTIFICATION_SHOW = TrackerSection("event.notification.pushobligation.view")
    internal val NOTIFICATION_OPEN = TrackerSection("click.notification.pushobligation.open")

    internal val CLICK_BLOCK = TrackerSection("click.pushobligation.block")
    internal val CLICK_CONFIRM = TrackerSection("click.pushobligation.confirm")

    /**
     * Click on the password-change button in the blocked state, which leads to a web flow.
     */
    internal val CLICK_CHANGE_PASSWORD_IN_BLOCKED = TrackerSection(
            "click.pushobligation.blocked.passwordchange.webflow")

    /**
     * Back clicks name the state in the event; the info state has no state segment, matching the
     * pi sections below.
     */
    internal val CLICK_BACK_IN_INFO = TrackerSection("click.pushobligation.back")
    internal val CLICK_BACK_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.back")
    internal val CLICK_BACK_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.back")

    internal val CLICK_CLOSE_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.close")
    internal val CLICK_CLOSE_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.close")

    /**
     * One section per state, named like the click sections, so events line up by state.
     */
    internal val PI_INFO = TrackerSection("pi.pushobligation")
    internal val PI_CONFIRMED = TrackerSection("pi.pushobligation.confirmed")
    internal val PI_BLOCKED = TrackerSection("pi.pushobligation.blocked")
}
