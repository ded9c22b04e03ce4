package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * Exception used when the body is not found by Outbox sync module.
 */
internal class MailSubmissionBodyNotFoundException(cause: Throwable?) : Exception(cause)
