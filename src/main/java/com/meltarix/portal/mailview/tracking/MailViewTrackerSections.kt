/*
 * Holds the fixed tracker sections for the mail detail screen, each wrapping the event that should
 * be reported for one screen view, tap, swipe or scroll. Most sections take a single event from
 * Tracking2Event.Mail.MailDetail. The attachment save-to-cloud section instead wraps a
 * UserActionEvent, and the expose section also carries a path and two extra values.
 */
package com.meltarix.portal.mailview.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent

object MailViewTrackerSections {
    val MAILVIEW_SCREENVIEW: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail)
    /**
     * This is the only section here built with a path string and two further arguments before its
     * event; every other section passes just one event.
     */
    val MAILVIEW_PI_EXPOSE: TrackerSection =
        TrackerSection("android/mail/pi/maildetail", 1, "97", Tracking2Event.Mail.MailDetail.Expose)
    val MAILVIEW_DELETE: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapDelete)
    val MAILVIEW_REPLY: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapReply)
    val MOVE_MAIL_CLICK_ACTION_MAIL_VIEW: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapMoveToFolder)
    val MAILVIEW_BACK: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapBackToMailList)
    val MAILVIEW_RESEND: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapResend)
    val MAILVIEW_REPLY_ALL: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapReplyAll)
    val MAILVIEW_REPLY_FAB: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapReplyFab)
    val MAILVIEW_REPLY_ALL_FAB: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapReplyAllFab)
    val MAILVIEW_FORWARD: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapForward)
    val MAILVIEW_SWIPE_TO_DIFFERENT_MAIL: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.SwipeToDifferentMail)
    /**
     * Declared without a type, but TrackerSection is inferred from the constructor call.
     */
    val MAILVIEW_SCROLL_STARTED = TrackerSection(Tracking2Event.Mail.MailDetail.Scroll)
    val MAILVIEW_MARK_AS_UNREAD: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapMarkAsUnread)
    val MAILVIEW_MARK_AS_SPAM_TRACKING_2: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapMarkAsSpam)
    val MAILVIEW_MARK_AS_NOT_SPAM: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapMarkAsNoSpam)
    /**
     * The enable and disable favorite sections wrap the same TapStar event, so the event alone
     * does not say whether a mail was starred or unstarred; the two sections are still separate
     * objects.
     */
    val MAILVIEW_FAVORITE_ENABLE: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapStar)
    val MAILVIEW_FAVORITE_DISABLE: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapStar)
    /**
     * Fires when the overflow menu opens, not when one of its items is chosen.
     */
    val MAILVIEW_OVERFLOW_MENU_OPENED: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapMoreOptions)
    /**
     * The open and close of the RFC headers dialog are reported as two separate events.
     */
    val MAILVIEW_CLICK_SHOW_RFC_HEADERS_TRACKING2: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapRfcHeaderOpen)
    val MAILVIEW_RFC_HEADERS_DIALOG_CLOSE: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapRfcHeadersClose)
    /**
     * These two sections tell the two buttons of the newsletter dialog apart, and the menu
     * unsubscribe below is a third, separate event.
     */
    val MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapReportSpamInNewsletterDialog)
    val MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapUnsubscribeInNewsletterDialog)
    val MAILVIEW_UNSUBSCRIBE_FROM_MENU: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapMenuUnsubscribe)
    val MAILVIEW_PRINT_TRACKING_2: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapPrint)
    val MAILVIEW_SHOW_EXTERNAL_CONTENT: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapShowExternalContent)
    val MAILVIEW_EXPAND_HEADER: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapMessageDetailsVisibilityToggle)
    /**
     * Type inferred as TrackerSection, like the scroll section.
     */
    val MAILVIEW_CLICK_BODY_LINK_TRACKING_2 = TrackerSection(Tracking2Event.Mail.MailDetail.ClickLink)

    /**
     * Attachment list sections start here and still use MailDetail events, except the cloud one
     * below.
     */
    val ATTACHMENT_LIST: TrackerSection = TrackerSection(Tracking2Event.Mail.MailDetail.TapAttachmentClip)
    val ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN: TrackerSection =
        TrackerSection(Tracking2Event.Mail.MailDetail.TapOpenFolder)
    /**
     * Unlike every other section, this wraps a UserActionEvent built from the "mail" string and
     * the AttachmentViewer event rather than a MailDetail event.
     */
    val ATTACHMENT_LIST_SAVE_TO_CLOUD =
        TrackerSection(UserActionEvent("mail", Tracking2Event.Mail.AttachmentViewer))
}
