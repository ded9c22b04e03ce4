/*
 * Business event types with their string values, which AnalyticsEvent.toString prints. Most are
 * lowercase words, but PAGE_VIEW is "pageView" and the technical types contain dots.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class BusinessEventType(val value: String) {
    BACKGROUND("background"),
    EXPOSE("expose"),
    FOREGROUND("foreground"),
    INITIALIZE("initialize"),
    PAGE_VIEW("pageView"),
    SCREEN_VIEW("screenview"),
    SEND("send"),
    TECHNICAL_DEBUG("technical.debug"),
    TECHNICAL_EVENT("technical.event"),
    TIMING("timing"),
    UPDATE("update"),
    USER_ACTION("useraction")
}
