/*
 * Defines the compose-area tracking constants, each a TrackerSection created once and shared by
 * any code that reports it. The first is built from a path string with its own numbers. All the
 * others wrap a Tracking2 UserActionEvent or ExposeEvent tagged Tracking2Event.Mail.Compose and
 * pass 7 as the second argument. Those events come in a short form with only identifier strings,
 * and a long form that also names ApplicationArea.MAIL and PageType.APPLICATION.
 */
package com.meltarix.portal.android.mail.compose.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.PageType

/**
 * Unlike the rest, this entry takes a slash-separated path, an Int and a string plus the event
 * itself, rather than a wrapped event object.
 */
val COMPOSE_VIEW_PI = TrackerSection("android/mail/pi/composemail", 1, "97", Tracking2Event.Mail.Compose)

val COMPOSE_CLICK_ATTACHMENT_ADD = TrackerSection(
    UserActionEvent("mail-compose", Tracking2Event.Mail.Compose),
    7
)

/**
 * Long-form ExposeEvent: besides area and page type it carries both the base id mail-compose and
 * the more specific id mail-compose.snackbar.
 */
val COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_SHOW = TrackerSection(
    ExposeEvent(
        ApplicationArea.MAIL,
        "mail-compose",
        "mail-compose.snackbar",
        Tracking2Event.Mail.Compose,
        PageType.APPLICATION
    ),
    7
)

val COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_ADD = TrackerSection(
    UserActionEvent(
        ApplicationArea.MAIL,
        "mail-compose",
        Tracking2Event.Mail.Compose,
        PageType.APPLICATION
    ),
    7
)

val COMPOSE_CLICK_SEND = TrackerSection(
    UserActionEvent("mail-compose.send", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE = TrackerSection(
    UserActionEvent("mail-compose.snackbar.cloud-move", Tracking2Event.Mail.Compose),
    7
)

/**
 * Short-form exposes pass the base id first and a dotted, more specific id second, so the success
 * and canceled events differ only in that last segment.
 */
val COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_SUCCESS = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.snackbar.cloud-move.success", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_CANCELED = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.snackbar.cloud-move.canceled", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_EVENT_ATTACHMENT_ADD_CLOUD_SUCCESS = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.attachment-add.cloud", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_EVENT_ATTACHMENT_ADD_FILE_SUCCESS = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.attachment-add.file", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_EVENT_ATTACHMENT_ADD_PHOTO_SUCCESS = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.attachment-add.photo", Tracking2Event.Mail.Compose),
    7
)

val COMPOSE_EVENT_ATTACHMENT_ADD_SCAN_SUCCESS = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.attachment-add.scan", Tracking2Event.Mail.Compose),
    7
)

val PGP_COMPOSE_PGP_MAIL_SENT = TrackerSection(
    ExposeEvent("mail-compose", "mail-compose.pgp-mail-sent", Tracking2Event.Mail.Compose),
    7
)
