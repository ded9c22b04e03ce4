/*
 * Holds shared string constants for tracking2 events: component paths, event types and user action
 * names. Some paths are built by joining a prefix and a suffix with a dot.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

object Tracking2Constants {
    const val COMPONENT_PATH_TOOLBAR_PREFIX = "navigationbar"
    /**
     * Resolves to "navigationbar.overflowmenu", so changing the toolbar prefix also changes this
     * path.
     */
    const val COMPONENT_PATH_OVERFLOW_MENU_PREFIX = COMPONENT_PATH_TOOLBAR_PREFIX + ".overflowmenu"
    const val COMPONENT_PATH_HEADER_NEXT_BEST_ACTION = "header.nextbestaction"
    const val COMPONENT_PATH_HEADER_SMARTSERVICE_ORDERS = "smartservice.orders"
    const val COMPONENT_PATH_MAIL_DETAIL = "maildetail"
    /**
     * Resolves to "maildetail.mail", and the link path below likewise becomes "maildetail.link".
     */
    const val COMPONENT_PATH_MAIL_DETAIL_MAIL = "$COMPONENT_PATH_MAIL_DETAIL.mail"
    const val COMPONENT_PATH_MAIL_DETAIL_LINK = "$COMPONENT_PATH_MAIL_DETAIL.link"

    const val EVENT_TYPE_SWIPE = "swipe"
    const val EVENT_TYPE_TAP = "tap"
    const val EVENT_TYPE_LOAD = "load"
    /**
     * Has the same value as USER_ACTION_SCROLL, so the two cannot be told apart by their string
     * alone.
     */
    const val EVENT_TYPE_SCROLL = "scroll"

    /**
     * Action names are lowercase with no separators, for example "markasfavorite" or
     * "movetofolder".
     */
    const val USER_ACTION_REPLY = "reply"
    const val USER_ACTION_FORWARD = "forward"
    const val USER_ACTION_SWITCH = "switch"
    const val USER_ACTION_DELETE = "delete"
    const val USER_ACTION_OPEN = "open"
    const val USER_ACTION_UNSUBSCRIBE = "unsubscribe"
    const val USER_ACTION_MARK_AS_FAVORITE = "markasfavorite"
    const val USER_ACTION_MARK_AS_NON_FAVORITE = "unmarkasfavorite"
    const val USER_ACTION_REPLY_ALL = "replyall"
    const val USER_ACTION_MOVE_TO_FOLDER = "movetofolder"
    const val USER_ACTION_OBJECT_MAIL = "mail"
    const val USER_ACTION_RESEND = "resend"
    const val USER_ACTION_PRINT = "print"
    const val USER_ACTION_REPORT_SPAM = "reportspam"
    const val USER_ACTION_MARK_SPAM = "markasspam"
    const val USER_ACTION_MARK_AS_NO_SPAM = "unmarkasspam"
    const val USER_ACTION_MARK_UNREAD = "markunread"
    const val USER_ACTION_SCROLL = "scroll"
}
