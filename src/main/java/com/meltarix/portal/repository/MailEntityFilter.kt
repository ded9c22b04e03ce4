package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.types.FolderType

// Matches mails outside [folderId] that lie in one of the other given folders,
// belong to the unread or favorites filter, or are not plain e-mails.
class MailEntityFilter(
    private val folderId: Long?,
    private val unifiedInbox: Long?,
    private val unifiedInboxForAccount: Long?
) : (Any) -> Boolean {
    /**
     * Items come from an untyped source, so the filter takes Any.
     */
    override fun invoke(item: Any): Boolean {
        // Any item that is not a MailEntity throws ClassCastException here.
        val mailEntity = item as MailEntity
        val virtualFolderType = mailEntity.virtualFolderTypes
        val itemFolderId = mailEntity.folderId
        // A null folderId excludes no folder, and a null unified inbox id never matches.
        return (folderId == null || itemFolderId != folderId) && (
            (unifiedInbox != null && itemFolderId == unifiedInbox) ||
                (unifiedInboxForAccount != null && itemFolderId == unifiedInboxForAccount) ||
                virtualFolderType == FolderType.Filter.Unread.toFolderName() ||
                virtualFolderType == FolderType.Filter.Favorites.toFolderName() ||
                mailEntity.mailType != "email"
            )
    }
}
