/*
 * Defines the fixed tracker sections that NewsletterTracker reports, plus the entry and exit path
 * enums whose string values end up in tracking labels and stored preferences. Section keys follow
 * a dotted scheme: "event." marks screen and loading events, and "click." marks user taps in the
 * newsletter menu.
 */
package com.meltarix.portal.newsletter.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

object NewsletterTrackerSections {

    internal val NLWV_LOAD_REQUEST = TrackerSection("event.nlwv.load.request")
    internal val NLWV_LOAD_FINISH = TrackerSection("event.nlwv.load.finish")
    internal val NLWV_LOAD_ERROR = TrackerSection("event.nlwv.load.error")
    internal val NLWV_HANDSHAKE_ERROR = TrackerSection("event.nlwv.handshake.error")
    internal val NLWV_MAILDETAIL_DATA_REQUEST = TrackerSection("event.nlwv.maildetail.data.request")
    internal val NLWV_MAILDETAIL_DATA_FINISH = TrackerSection("event.nlwv.maildetail.data.finish")
    internal val NLWV_MAILDETAIL_DATA_ERROR = TrackerSection("event.nlwv.maildetail.data.error")
    internal val NLWV_MAILDETAIL_OPEN = TrackerSection("event.nlwv.maildetail.open")
    internal val NLWV_CLOSE = TrackerSection("event.nlwv.close")
    internal val NLWV_USER_DISABLED = TrackerSection("click.nlwv.NewsletterMenu.disable")
    internal val NLWV_FEEDBACK_DIALOG_SHOWN = TrackerSection("event.nlwv.NewsletterMenu.view")
    internal val NLWV_FEEDBACK_CLICKED = TrackerSection("click.nlwv.NewsletterMenu.feedback")

    /**
     * OriginTracker persists these value strings and matches on them when reading back, so
     * changing one makes previously saved entries fall back to NAV_DRAWER.
     */
    enum class NewsletterEntryPaths(val value: String) {
        NAV_DRAWER("navdrawer"), SMARTSERVICE_HEADER("smartservice_header"), ONE_INBOX_HEADER_NAVIGATION("oneinbox_navigation")
    }

    /**
     * NewsletterTracker appends the value after "eventposition=" when the screen is closed.
     */
    enum class NewsletterExitPaths(val value: String) {
        BACK_BUTTON("back"), UNKNOWN("unknown")
    }
}
