/*
 * Declares the tracker sections for reporting outbox sends, with separate sections for worker
 * errors and dispatcher errors.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

internal val MAIL_SEND_SUCCESS = TrackerSection(tropValue = "event.sendmail.success")
internal val MAIL_SEND_FAILURE = TrackerSection(tropValue = "info.sendmail.failure")
internal val MAIL_SEND_ENQUEUE = TrackerSection(tropValue = "info.sendmail.enqueue")

internal val MAIL_SEND_EXCEPTION = TrackerSection(tropValue = "info.sendmail.worker.error")
internal val MAIL_SEND_DISPATCHER_EXCEPTION = TrackerSection(tropValue = "info.sendmail.dispatcher.error")

/**
 * Unlike the values above, this label is a bare string rather than a TrackerSection.
 */
internal val MAIL_SEND_WITH_BODYHTML_LABEL = "uivariant=bodyhtml"
