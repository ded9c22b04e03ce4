/*
 * Holds one attachment row of a mail, with value equality, hashing and text form written out by
 * hand over the same fourteen fields. The mutable fields status, localPathUri and uri take part in
 * equals and hashCode, so changing them changes the hash; an instance must stay unchanged while it
 * is a key in a hash map or an element of a hash set.
 */
package com.meltarix.portal.android.database.room.entities

class AttachmentEntity(
    @JvmField val id: Long,
    @JvmField val mailId: Long,
    @JvmField val contentType: String,
    @JvmField val name: String?,
    @JvmField val size: Long,
    @JvmField var status: Int,
    @JvmField val contentDescription: String?,
    @JvmField var localPathUri: String?,
    @JvmField val temporaryUri: String?,
    @JvmField val androidStoreData: String?,
    @JvmField var uri: String,
    @JvmField val attachmentId: Int,
    @JvmField val contentId: String?,
    @JvmField val inline: Boolean
) {
    /**
     * Two instances are equal only when every field matches; nullable strings compare with
     * Kotlin's ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentEntity) return false

        if (id != other.id) return false
        if (mailId != other.mailId) return false
        if (contentType != other.contentType) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (status != other.status) return false
        if (contentDescription != other.contentDescription) return false
        if (localPathUri != other.localPathUri) return false
        if (temporaryUri != other.temporaryUri) return false
        if (androidStoreData != other.androidStoreData) return false
        if (uri != other.uri) return false
        if (attachmentId != other.attachmentId) return false
        if (contentId != other.contentId) return false
        if (inline != other.inline) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * instances always get the same hash; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mailId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        // Int fields are added as they are, since an Int's hash is its own value.
        result = 31 * result + status
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (localPathUri?.hashCode() ?: 0)
        result = 31 * result + (temporaryUri?.hashCode() ?: 0)
        result = 31 * result + (androidStoreData?.hashCode() ?: 0)
        result = 31 * result + uri.hashCode()
        result = 31 * result + attachmentId
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + inline.hashCode()
        return result
    }

    /**
     * Prints each field as name=value, with null fields shown as null.
     */
    override fun toString() =
        "AttachmentEntity(" +
                "id=$id, " +
                "mailId=$mailId, " +
                "contentType=$contentType, " +
                "name=$name, " +
                "size=$size, " +
                "status=$status, " +
                "contentDescription=$contentDescription, " +
                "localPathUri=$localPathUri, " +
                "temporaryUri=$temporaryUri, " +
                "androidStoreData=$androidStoreData, " +
                "uri=$uri, " +
                "attachmentId=$attachmentId, " +
                "contentId=$contentId, " +
                "inline=$inline" +
                ")"
}
