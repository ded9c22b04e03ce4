package com.meltarix.portal.android.mail.compose.data.attachment

import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_FILE_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_PHOTO_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_SCAN_SUCCESS
import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * These are the ways attachments are added in MailComposeActivity so each action has an associated
 * [TrackerSection] to track the attachment action.
 */
enum class AttachmentAction(val pixel: TrackerSection) {
    /**
     * Each constant carries the tracking event to report after an attachment is successfully added
     * that way.
     */
    ADD_SCAN(COMPOSE_EVENT_ATTACHMENT_ADD_SCAN_SUCCESS),
    ADD_PHOTO(COMPOSE_EVENT_ATTACHMENT_ADD_PHOTO_SUCCESS),
    ADD_FILE(COMPOSE_EVENT_ATTACHMENT_ADD_FILE_SUCCESS)
}
