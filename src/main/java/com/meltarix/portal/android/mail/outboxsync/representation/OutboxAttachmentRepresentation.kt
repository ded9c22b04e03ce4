/*
 * Immutable holder for one outbox attachment's name, URIs, size, content type and source type.
 * Every field may be null and is exposed to Java as a plain field through @JvmField. Equality and
 * hashing are value-based over all six fields.
 */
package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * Representation model class which keeps attachment data
 */
class OutboxAttachmentRepresentation(
    @JvmField val name: String?,
    @JvmField val attachmentUri: String?,
    @JvmField val thumbnailUri: String?,
    @JvmField val size: Long?,
    @JvmField val contentType: String?,
    @JvmField val attachmentSourceType: OutboxAttachmentSourceType?
) {
    /**
     * A reference-identity match returns true at once. Otherwise every one of the six fields must
     * match with ==, which calls equals and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is OutboxAttachmentRepresentation -> {
                name == other.name &&
                    attachmentUri == other.attachmentUri &&
                    thumbnailUri == other.thumbnailUri &&
                    size == other.size &&
                    contentType == other.contentType &&
                    attachmentSourceType == other.attachmentSourceType
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() returns 0 for null, so null fields hash without throwing and
        // stay consistent with equals treating null as equal to null.
        var result = name.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash. Field
        // order therefore changes the result, and Int overflow simply wraps.
        result = 31 * result + attachmentUri.hashCode()
        result = 31 * result + thumbnailUri.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + attachmentSourceType.hashCode()
        return result
    }

    /**
     * The id entry always prints as null because this class has no id field. The remaining entries
     * print null for absent values.
     */
    override fun toString(): String {
        return "OutboxAttachmentRepresentation(" +
            "id=${null}" +
            ", name=$name" +
            ", attachmentUri=$attachmentUri" +
            ", thumbnailUri=$thumbnailUri" +
            ", size=$size" +
            ", contentType=$contentType" +
            ", attachmentSourceType=$attachmentSourceType" +
            ")"
    }
}
