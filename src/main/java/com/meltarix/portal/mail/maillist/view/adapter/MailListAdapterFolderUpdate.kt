/*
 * Bundles a folder's id, type and expiry days as a value: equality covers all three fields, so two
 * updates for the same folder differ when only the expiry days change.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.types.FolderType

class MailListAdapterFolderUpdate(
        val folderExpiryDays: Int,
        val folderId: Long,
        val folderType: FolderType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailListAdapterFolderUpdate) return false
        if (folderId != other.folderId) return false
        if (folderType != other.folderType) return false
        return folderExpiryDays == other.folderExpiryDays
    }

    override fun hashCode(): Int {
        // Combines exactly the fields that equals checks, so equal updates always produce equal
        // hash codes.
        var result = folderId.hashCode()
        result = 31 * result + folderType.hashCode()
        result = 31 * result + folderExpiryDays.hashCode()
        return result
    }

    override fun toString(): String =
        "MailListAdapterFolderUpdate(folderId=$folderId, folderType=$folderType, folderExpiryDays=$folderExpiryDays)"
}
