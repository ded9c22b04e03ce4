package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * Exception used when the attachment is not found by Outbox sync module.
 */
internal class MailSubmissionAttachmentNotFoundException(cause: Throwable?) : Exception(cause)
