/*
 * Holds one mail folder's stored state as a read-only value: identity, account link, counters,
 * type, sync flags, tree position and server revision markers. Equality, hashing and the text form
 * are written out by hand over every constructor field, so all three must change together when a
 * field is added or removed. The hash and text forms also carry a fixed starredCount slot with no
 * field behind it.
 */
package com.meltarix.portal.android.database.orm

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * The only nullable fields are etag and xTrinityMailBoxRevision. Tree position is kept as the
 * parentFolderId, depth and sortingPath values rather than as links to other objects.
 */
class MailFolder(
    val id: Long,
    val uid: String,
    val accountId: Long,
    val accountUuid: String,
    val name: String,
    val path: String,
    val unreadCount: Long,
    val messageCount: Long,
    val type: FolderType,
    val isSyncEnabled: Boolean,
    val parentFolderId: Long,
    val lastSynced: Long,
    val depth: Long,
    val isCurrentlyRefreshing: Boolean,
    val sortingPath: String,
    val etag: String?,
    val expireDays: Int,
    val isSmartInboxVirtualFolder: Boolean,
    val lastVisitDate: Long,
    val xTrinityMailBoxRevision: String?
) {

    /**
     * Only id crosses into the model folder. Name, path, counts and every other field are left
     * behind.
     */
    fun toImapFolder(): Folder.ImapFolder {
        return Folder.ImapFolder(id)
    }

    /**
     * Two folders are equal only when all twenty fields match. A change in a value such as
     * unreadCount, lastSynced or isCurrentlyRefreshing makes otherwise identical folders unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailFolder) return false
        val that: MailFolder = other
        if (id != that.id) return false
        if (uid != that.uid) return false
        if (accountId != that.accountId) return false
        if (accountUuid != that.accountUuid) return false
        if (name != that.name) return false
        if (path != that.path) return false
        if (unreadCount != that.unreadCount) return false
        if (messageCount != that.messageCount) return false
        if (type != that.type) return false
        if (isSyncEnabled != that.isSyncEnabled) return false
        if (parentFolderId != that.parentFolderId) return false
        if (lastSynced != that.lastSynced) return false
        if (depth != that.depth) return false
        if (isCurrentlyRefreshing != that.isCurrentlyRefreshing) return false
        if (sortingPath != that.sortingPath) return false
        // == on the nullable etag treats two nulls as equal and a null against a value as unequal.
        if (etag != that.etag) return false
        if (expireDays != that.expireDays) return false
        if (isSmartInboxVirtualFolder != that.isSmartInboxVirtualFolder) return false
        if (lastVisitDate != that.lastVisitDate) return false
        return xTrinityMailBoxRevision == that.xTrinityMailBoxRevision
    }

    /**
     * Folds each field into a running total with the factor 31, in declaration order. Every field
     * that equals compares also feeds the hash, so equal folders hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + accountUuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + 0 // starredCount is always 0
        result = 31 * result + messageCount.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isSyncEnabled.hashCode()
        result = 31 * result + parentFolderId.hashCode()
        result = 31 * result + lastSynced.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + isCurrentlyRefreshing.hashCode()
        result = 31 * result + sortingPath.hashCode()
        // A null etag contributes 0 here instead of a hash code.
        result = 31 * result + if (etag != null) etag.hashCode() else 0
        result = 31 * result + expireDays.hashCode()
        result = 31 * result + isSmartInboxVirtualFolder.hashCode()
        result = 31 * result + lastVisitDate.hashCode()
        result = 31 * result + if (xTrinityMailBoxRevision != null) xTrinityMailBoxRevision.hashCode() else 0
        return result
    }

    /**
     * The starredCount entry is printed as 0 even though the class neither stores nor compares it.
     */
    override fun toString(): String {
        return "MailFolder(id=" + id +
            ", uid=" + uid +
            ", accountId=" + accountId +
            ", accountUuid=" + accountUuid +
            ", name=" + name +
            ", path=" + path +
            ", unreadCount=" + unreadCount +
            ", starredCount=" + 0 + // starredCount is always 0
            ", messageCount=" + messageCount +
            ", type=" + type +
            ", isSyncEnabled=" + isSyncEnabled +
            ", parentFolderId=" + parentFolderId +
            ", lastSynced=" + lastSynced +
            ", depth=" + depth +
            ", isCurrentlyRefreshing=" + isCurrentlyRefreshing +
            ", sortingPath=" + sortingPath +
            ", etag=" + etag +
            ", expireDays=" + expireDays +
            ", isSmartInboxVirtualFolder=" + isSmartInboxVirtualFolder +
            ", lastVisitDate=" + lastVisitDate +
            ", xTrinityMailBoxRevision=" + xTrinityMailBoxRevision +
            ")"
    }
}
