/*
 * Pairs a folder type with an optional account UUID and compares by content; unlike the other
 * representations, it does not extend MailListRepresentation.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType

class UclFolderRepresentation(val folderType: FolderType, val accountUuid: String?) {

    /**
     * A null accountUuid equals only another null; in hashCode it starts the hash at 0 before
     * folderType is folded in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UclFolderRepresentation) return false
        if (accountUuid != other.accountUuid) return false
        if (folderType != other.folderType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accountUuid?.hashCode() ?: 0
        result = 31 * result + folderType.hashCode()
        return result
    }

    override fun toString(): String = "UclFolderRepresentation(accountUuid=$accountUuid, folderType=$folderType)"
}
