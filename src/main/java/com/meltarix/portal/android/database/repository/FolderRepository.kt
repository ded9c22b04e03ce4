/*
 * Wraps the Room folder DAO, reached through a lazily provided MailDatabase, with suspend
 * functions that read, update and delete mail folders. Rows returned by the DAO are mapped to
 * MailFolder or Folder.ImapFolder before being handed back. Writes are keyed by the folder's
 * folderId, and the multi-column updates run inside runInTransaction, which comes from
 * BaseRepository. Deleting a single folder also sends a content-change notification so observers
 * of the provider's folder URI hear about it.
 */
package com.meltarix.portal.android.database.repository

import android.content.Context
import android.net.Uri


import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.orm.toMailFolder
import com.meltarix.portal.android.database.orm.toMailFolderList
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

import dagger.Lazy

class FolderRepository(
    val context: Context,
    val mailDatabase: Lazy<MailDatabase>
) : BaseRepository(mailDatabase) {
    /**
     * Each call goes through mailDatabase.get(), so the database is only built on first use rather
     * than when the repository is constructed.
     */
    fun dao(): FolderDao = mailDatabase.get().folderDao()

    suspend fun deleteFolder(folder: Folder.ImapFolder) {
        dao().deleteById(folder.folderId)
        // The URI is the provider's folder URI with "?deleted" appended. Passing null as the
        // observer means no registered observer is left out of the notification.
        context.contentResolver.notifyChange(
            Uri.parse("${RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(context))}?deleted"),
            null
        )
    }

    suspend fun deleteFoldersForAccount(forAccount: String) {
        dao().deleteByAccountUuid(forAccount)
    }

    suspend fun folderNameExists(folder: Folder.ImapFolder, name: String): Boolean {
        // The folder's own id is passed along with the name, and the result is true whenever the
        // DAO returns any row.
        return dao().getOtherFolderWithTheSameName(folder.folderId, name) != null
    }

    suspend fun getAllFoldersSortedBySortingPath(accountUuid: String, includeSubFolders: Boolean): List<MailFolder> {
        return if (includeSubFolders) {
            dao().getAllByAccountSorted(accountUuid).toMailFolderList()
        } else {
            // Folder.NoParentFolder.folderId is passed as the first argument to the query that
            // leaves out subfolders.
            dao().getAllWithoutSubFoldersByAccountSorted(Folder.NoParentFolder.folderId, accountUuid)
                .toMailFolderList()
        }
    }

    @Deprecated("")
    suspend fun getFolder(folderId: Long, folderType: FolderType.ImapFolder): Folder.ImapFolder? {
        return dao().getFolderId(folderId, folderType.value)?.let { Folder.ImapFolder(it) }
    }

    suspend fun getInboxAdFoldersForAccount(account: String): List<Folder.ImapFolder> {
        val list: MutableList<Folder.ImapFolder> = arrayListOf()
        // Passing false means only the list without subfolders is scanned.
        val mails = getAllFoldersSortedBySortingPath(account, false)
        for (mail in mails) {
            // A folder is kept only if its type allows inbox ads and it is either Unknown or has a
            // lastSynced above 0. For example, a known type with lastSynced 0 is skipped, while an
            // Unknown folder with lastSynced 0 is still kept.
            if ((mail.type == FolderType.ImapFolder.Unknown || mail.lastSynced > 0) &&
                mail.type.isInboxAdAllowed
            ) {
                list.add(mail.toImapFolder())
            }
        }
        return list
    }

    suspend fun getMailFolder(folder: Folder.ImapFolder): MailFolder? {
        return dao().getFolder(folder.folderId)?.toMailFolder()
    }

    suspend fun getMailFolderByRemoteFolderUid(
        remoteFolderUid: String,
        accountId: Int,
        folderType: FolderType.ImapFolder
    ): MailFolder? {
        return dao().getFolderByRemoteFolderUid(remoteFolderUid, accountId)?.toMailFolder()
    }

    suspend fun getRemoteFolderId(folder: Folder.ImapFolder): String? {
        return dao().getFolder(folder.folderId)?.remoteFolderUid
    }

    suspend fun getSumOfUnreadCountForAccount(uuid: String): Int {
        // A null sum from the DAO is returned as 0.
        return dao().getSumOfUnreadMailsByAccountUuid(uuid) ?: 0
    }

    suspend fun getSyncEnabledFolderList(accountId: Long): List<MailFolder> {
        return dao().getSyncEnabledFolderList(accountId).toMailFolderList()
    }

    suspend fun updateBaseFolderSyncState(folder: Folder.ImapFolder, completed: Boolean) {
        runInTransaction {
            // The refreshing flag is cleared whether or not the sync completed. The last-sync time
            // is written only when it did, and both writes happen in the same runInTransaction
            // block.
            updateFolderIsRefreshing(folder, false)

            if (completed) {
                // Update last sync when it completed
                val time = System.currentTimeMillis()

                updateFolderLastSync(time, folder)
            }
        }
    }

    suspend fun updateFolderIsRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean) {
        dao().updateFolderIsRefreshing(folder.folderId, isRefreshing)
    }

    suspend fun updateFolderLastSync(time: Long, folder: Folder.ImapFolder) {
        dao().updateFolderLastSync(folder.folderId, time)
    }

    suspend fun updateFolderSyncState(folder: Folder.ImapFolder, syncState: Boolean) {
        dao().updateFolderSyncState(folder.folderId, syncState)
    }

    /**
     * Looks the folder up by the account uuid together with the type's stored value.
     */
    suspend fun getMailFolder(AccountUuid: String, type: FolderType.ImapFolder) =
        dao().getFolder(AccountUuid, type.value)?.toMailFolder()

    @Deprecated("")
    suspend fun getMailFolder(id: Long, type: FolderType): MailFolder? {
        return dao().getFolder(id, type.value)?.toMailFolder()
    }

    suspend fun getMailFolder(accountUuid: String, remoteUid: String): MailFolder? {
        return dao().getByAccountAndRemoteUid(accountUuid, remoteUid)?.toMailFolder()
    }

    suspend fun updateFolderData(
        folder: Folder.ImapFolder,
        totalCount: Int,
        eTag: String?,
        xTrinityMailBoxRevision: String?
    ) {
        // All three columns are written in one runInTransaction block. A null eTag or revision is
        // passed to the DAO unchanged.
        runInTransaction {
            dao().updateTotalMailCount(folder.folderId, totalCount)
            dao().updateFolderEtag(folder.folderId, eTag)
            dao().updateFolderXTrinityMailBoxRevision(folder.folderId, xTrinityMailBoxRevision)
        }
    }
}
