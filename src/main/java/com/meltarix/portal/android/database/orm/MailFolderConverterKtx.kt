/*
 * Maps database folder rows to MailFolder values, one at a time or as a whole list, filling the
 * one derived flag from the folder type.
 */
package com.meltarix.portal.android.database.orm

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType

/**
 * Arguments are positional and must follow the MailFolder constructor order. A null expireDays
 * becomes 0.
 */
fun FolderEntity.toMailFolder() = MailFolder(
    id,
    remoteFolderUid,
    accountId,
    accountUid,
    name,
    path,
    unreadCount.toLong(),
    totalMailCount.toLong(),
    folderType,
    isSyncEnabled,
    parentFolderId,
    lastSynced,
    depth.toLong(),
    currentlyRefreshing,
    sortingPath,
    etag,
    expireDays ?: 0,
    folderType is FolderType.SmartFolder,
    lastVisit,
    xTrinityMailBoxRevision
)

/**
 * Converts each row in order, so the result has the input's size. An empty input gives an empty
 * list.
 */
fun List<FolderEntity>.toMailFolderList(): ArrayList<MailFolder> {
    return map {
        it.toMailFolder()
    } as ArrayList<MailFolder>
}
