package com.meltarix.portal.database.providers.clients

import android.content.Context

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.orm.toMailFolder
import com.meltarix.portal.android.database.orm.toMailFolderList
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.mail.types.FolderType

import kotlinx.coroutines.runBlocking

/**
 * Blocking folder reads for the older Java callers, on the mail database that the mail provider
 * uses.
 */
@Deprecated("Use FolderRepository")
class FolderProviderClient(val context: Context) {

    private fun dao(): FolderDao = DatabaseModule.roomDatabaseComponent!!.mailDatabase.folderDao()

    fun getMailFolder(folderId: Long): MailFolder? = runBlocking { dao().getFolder(folderId) }?.toMailFolder()

    fun getDirectSubfolderList(folderId: Long): List<MailFolder> =
        runBlocking { dao().getSubFolders(folderId) }.toMailFolderList()

    /**
     * The mails of all accounts' inboxes together, as the unified inbox shows them.
     */
    fun getUnifiedInboxMailCount(): Long = runBlocking { dao().getAllFolders() }
        .filter { it.folderType is FolderType.ImapFolder.Inbox }
        .sumOf { it.totalMailCount.toLong() }

    /**
     * The account's top-level folders that show inbox ads and have been synced (the Unknown folder
     * also before its first sync), in folder order.
     */
    fun getInboxAdFolderIdsForAccount(accountId: Long): List<Long> = runBlocking { dao().getAllFolders() }
        .filter { it.accountId == accountId && it.depth == 0 }
        .sortedBy { it.sortingPath }
        .filter { (it.folderType is FolderType.ImapFolder.Unknown || it.lastSynced > 0L) && it.folderType.isInboxAdAllowed }
        .map { it.id }
}
