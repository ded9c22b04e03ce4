/*
 * Declares the fixed AppMon event names: MonitoringEventName for monitoring events and
 * ErrorEventName for failures, each built from a snake_case string. MailAppMonProxy has sendEvent
 * overloads for both types, and classes in this package send UNCAUGHT_FATAL_EXCEPTION and
 * INBOX_AD_HIDDEN_WHILE_COPYING.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * Define all traces related to AppMon.
 *
 * Traces: Monitoring events, error events, and measurements are traces.
 */
object AppMonEvents {
    // MonitoringEventName
    val HOST_ACTIVITY_RESUMED = MonitoringEventName(name = "host_activity_resumed")
    val CONFIG_DOWNLOADED = MonitoringEventName(name = "config_downloaded")
    val USER_LOCKED = MonitoringEventName(name = "user_locked")
    val USER_PASSWORD_WRONG = MonitoringEventName(name = "user_password_wrong")
    val INBOX_AD_HIDDEN_WHILE_COPYING = MonitoringEventName(name = "inbox_ad_hidden_while_copying")
    /**
     * The name string says iba where the identifier says INBOX_AD, and only the string is passed
     * as the event name.
     */
    val INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING =
        MonitoringEventName(name = "inbox_ad_deleted_hidden_iba_while_updating")
    val REDUCE_REQUESTS_HEADER_RECEIVED = MonitoringEventName(name = "reduce_requests_header_received")
    /**
     * From here on, several identifiers differ from their strings (CODE versus header, WARN versus
     * soft_traffic_control); changing the string changes the event name, while renaming the
     * constant does not.
     */
    val BLOCK_REQUESTS_CODE_RECEIVED = MonitoringEventName(name = "block_requests_header_received")
    val BURST_TRAFFIC_CONTROL_RESPONSE = MonitoringEventName(name = "burst_traffic_control_response")
    val REQUEST_DROP_WARN_LIMIT_REACHED = MonitoringEventName(name = "request_drop_soft_traffic_control_limit_reached")

    // ErrorEventName
    val UNCAUGHT_FATAL_EXCEPTION = ErrorEventName(name = "uncaught_fatal_exception")
    val CONFIG_DOWNLOAD_FAILED = ErrorEventName(name = "config_download_failed")
    val MAIL_DOWNLOAD_FAILED = ErrorEventName(name = "mail_body_download_failed")
    val INSERTING_DRAFT_FAILED = ErrorEventName(name = "mail_submission_insert_draft_failed")
    val ID5_REQUEST_FAILED = ErrorEventName(name = "id5_request_failed")
    val POST_AVISE_BROWSER_NOT_FOUND = ErrorEventName(name = "post_avise_browser_not_found")
}
