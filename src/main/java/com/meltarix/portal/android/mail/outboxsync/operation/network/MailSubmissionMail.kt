package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * Class used to store the data required for the building a request to be processed by Backend.
 * It is different from the user provided params (like subject, from address, to addresses, etc.)
 * because it is an object intended for the Request Processor that means to send to Backend the request.
 * On the other hand, user provided params means to Outbox Sync module, and are
 * represented by [OutboxMail] & other *Entity classes.
 */
class MailSubmissionMail(
    val from: String,
    val fromAddressArray: Array<String>,
    val toAddressArray: Array<String>,
    val ccAddressArray: Array<String>,
    val bccAddressArray: Array<String>,
    val subject: String?,
    val creationDate: Long,
    priority: Int,
    val dispositionNotificationRequested: Boolean,
    val isHtml: Boolean,
    val bodyUriString: String
) {
    /**
     * Only the low 8 bits are kept: 300 becomes 44, and 128 becomes -128. This byte is sent as the
     * "priority" string.
     */
    val priorityInt = priority.toByte()
}
