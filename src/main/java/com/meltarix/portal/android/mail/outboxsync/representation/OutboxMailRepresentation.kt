/*
 * Read-only snapshot of one outbox mail: ids, account, send date, sync state, body URI, addresses,
 * subject, preview text, priority, flags and quoted-mail ids. All nineteen fields are set once in
 * the constructor and exposed to Java through @JvmField. equals, hashCode and toString each cover
 * the same nineteen fields. As a result, two instances with identical values compare equal and
 * produce the same hash, which keeps them usable as set members or map keys.
 */
package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * Representation of the Mail entities
 */
class OutboxMailRepresentation(
    @JvmField val id: Long,
    @JvmField val accountId: Long,
    @JvmField val date: Date?,
    @JvmField val outboxSyncState: OutboxSyncState,
    @JvmField val bodyUri: String,
    @JvmField val subject: String,
    @JvmField val sender: String,
    @JvmField val from: String,
    @JvmField val previewText: String?,
    @JvmField val to: String,
    @JvmField val cc: String,
    @JvmField val bcc: String,
    @JvmField val priority: OutboxMailPriority?,
    @JvmField val dispositionNotificationRequested: Boolean,
    @JvmField val hasAttachments: Boolean,
    @JvmField val forwardedQuotedMailId: String?,
    @JvmField val replayedQuotedMailId: String?,
    @JvmField val isHtmlContent: Boolean,
    @JvmField val uuid: String
) {

    /**
     * A reference-identity match short-circuits to true. Otherwise all nineteen fields must match
     * with ==, so Date compares by its millisecond value, and nullable fields match when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is OutboxMailRepresentation -> {
                id == other.id &&
                    accountId == other.accountId &&
                    date == other.date &&
                    outboxSyncState == other.outboxSyncState &&
                    bodyUri == other.bodyUri &&
                    subject == other.subject &&
                    sender == other.sender &&
                    from == other.from &&
                    previewText == other.previewText &&
                    to == other.to &&
                    cc == other.cc &&
                    bcc == other.bcc &&
                    priority == other.priority &&
                    dispositionNotificationRequested == other.dispositionNotificationRequested &&
                    hasAttachments == other.hasAttachments &&
                    forwardedQuotedMailId == other.forwardedQuotedMailId &&
                    replayedQuotedMailId == other.replayedQuotedMailId &&
                    isHtmlContent == other.isHtmlContent &&
                    uuid == other.uuid
            }
            else -> false
        }
    }

    /**
     * The hash is a 31-multiplier fold in the same field order as equals. For example, if id
     * hashes to 1 and accountId hashes to 2, the result is 31*1+2 = 33 before date is added. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        // date, previewText, priority and the two quoted-mail ids are nullable. Kotlin's
        // Any?.hashCode() gives 0 for null, so these steps never throw.
        result = 31 * result + date.hashCode()
        result = 31 * result + outboxSyncState.hashCode()
        result = 31 * result + bodyUri.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + previewText.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + cc.hashCode()
        result = 31 * result + bcc.hashCode()
        result = 31 * result + priority.hashCode()
        // Boolean hashCode yields 1231 for true and 1237 for false, so each flag still shifts the
        // result.
        result = 31 * result + dispositionNotificationRequested.hashCode()
        result = 31 * result + hasAttachments.hashCode()
        result = 31 * result + forwardedQuotedMailId.hashCode()
        result = 31 * result + replayedQuotedMailId.hashCode()
        result = 31 * result + isHtmlContent.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    /**
     * Every field is listed in declaration order, and nullable fields that are absent print the
     * text null.
     */
    override fun toString(): String {
        return "OutboxMailRepresentation(" +
            "id=$id" +
            ", accountId=$accountId" +
            ", date=$date" +
            ", outboxSyncState=$outboxSyncState" +
            ", bodyUri=$bodyUri" +
            ", subject=$subject" +
            ", sender=$sender" +
            ", from=$from" +
            ", previewText=$previewText" +
            ", to=$to" +
            ", cc=$cc" +
            ", bcc=$bcc" +
            ", priority=$priority" +
            ", dispositionNotificationRequested=$dispositionNotificationRequested" +
            ", hasAttachments=$hasAttachments" +
            ", forwardedQuotedMailId=$forwardedQuotedMailId" +
            ", replayedQuotedMailId=$replayedQuotedMailId" +
            ", isHtmlContent=$isHtmlContent" +
            ", uuid=$uuid" +
            ")"
    }
}
