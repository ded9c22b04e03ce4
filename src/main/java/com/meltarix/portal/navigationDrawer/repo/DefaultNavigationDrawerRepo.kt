/*
 * Turns the mail database's folder and virtual folder rows into the drawer's folder rows as flows,
 * so the drawer updates whenever the tables change. One flow gives a single unified inbox row
 * whose count comes from the unread mails of the inbox folder types. The other flow merges an
 * account's IMAP folders with its visible virtual folders. That flow places the general category
 * first, then the IMAP folders by sorting path, then the other virtual folders by sort key. Every
 * row's badge goes through countOf, except the general category in one-inbox mode, which shows the
 * summed new mails of all categories.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.CountType
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.ui.maillist.oneinbox.FolderTypeConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Reads the drawer's folder rows from the mail database: the account's IMAP folders in their
 * sorting order and its virtual folders (categories and filters), each with its badge count.
 */
class DefaultNavigationDrawerRepo(
    private val database: MailDatabase,
    private val context: Context,
) : NavigationDrawerRepo {

    /**
     * The quota is read straight from the account object, with no database access. It is null when
     * the account carries none.
     */
    override fun getQuota(account: Account): MailAccountQuota? = account.mailaccountQuota

    /**
     * The DAO query is given only the set of unified inbox folder types, with no account. A null
     * unread count is treated as 0, which gives no badge. The row has an empty name and uses the
     * inbox icon.
     */
    override fun observeUnifiedInboxFoldersFlow(): Flow<List<NavigationDrawerFolderRepresentation>> =
        database.folderDao()
            .getUnreadCountOfFoldersByTypeFlow(FolderType.ImapFolder.unifiedInboxFolders.map { it.value }.toSet())
            .map { unread ->
                listOf(
                    NavigationDrawerFolderRepresentation(
                        folder = Folder.UnifiedInbox,
                        folderType = FolderType.ImapFolder.Inbox,
                        folderName = "",
                        iconRes = FolderTypeConverter.getIconResForFolderType(FolderType.ImapFolder.Inbox),
                        folderDepth = 0,
                        countType = countOf(unread ?: 0),
                    ),
                )
            }

    override fun observeFoldersFlow(
        accountUuid: String,
        oneInboxActive: Boolean,
        hiddenFolders: Set<FolderType.SmartFolder>,
    ): Flow<List<NavigationDrawerFolderRepresentation>> {
        // Limits the folder query to IMAP folder types, so virtual folder types come only from the
        // virtual folder table.
        val imapTypes = FolderType.ImapFolder.all.map { it.value }.toSet()
        // combine emits after either source emits, each time using the latest list of both, and
        // only once each has emitted at least once.
        return combine(
            database.folderDao().getAllFoldersFlow(accountUuid, imapTypes),
            database.virtualFolderDao().getVirtualFoldersFlow(accountUuid),
        ) { imapFolders, virtualFolders ->
            val visibleVirtualFolders = virtualFolders
                .filterNotNull()
                .filter { it.virtualFolderType !in hiddenFolders }
                .sortedBy { it.sortKey ?: Long.MAX_VALUE }
            // This query runs inside the combine lambda, so the sum is read again on every
            // emission. Outside one-inbox mode it is skipped, and 0 is used, which is never shown.
            val categoriesNewSum = if (oneInboxActive) {
                database.virtualFolderDao().getSumOfNewMessagesInAllCategories(accountUuid) ?: 0
            } else {
                0
            }
            // partition keeps the relative order of the sorted list. Virtual folders without a
            // sort key were mapped to Long.MAX_VALUE and so come last among their group.
            val (general, otherVirtualFolders) =
                visibleVirtualFolders.partition { it.virtualFolderType == FolderType.SmartFolder.General }
            general.map { it.toRepresentation(oneInboxActive, categoriesNewSum) } +
                imapFolders.sortedBy { it.sortingPath }.map { it.toRepresentation() } +
                otherVirtualFolders.map { it.toRepresentation(oneInboxActive, categoriesNewSum) }
        }
    }

    /**
     * The IMAP row keeps the entity's depth, so nested folders can be indented, and it refers to
     * the folder by its id.
     */
    private fun FolderEntity.toRepresentation(): NavigationDrawerFolderRepresentation {
        val type = folderType
        return NavigationDrawerFolderRepresentation(
            folder = Folder.ImapFolder(id),
            folderType = type,
            folderName = name,
            iconRes = FolderTypeConverter.getIconResForFolderType(type),
            folderDepth = depth,
            // Sent, drafts and trash never show a count.
            countType = if (type in NO_COUNT_TYPES) CountType.None else countOf(unreadCount),
        )
    }

    /**
     * Virtual rows are always at depth 0 and refer to their folder through toVirtualFolder.
     */
    private fun VirtualFolderEntity.toRepresentation(
        oneInboxActive: Boolean,
        categoriesNewSum: Int,
    ): NavigationDrawerFolderRepresentation {
        val type = virtualFolderType
        // In one-inbox mode the general category stands for the inbox and shows the new mails of
        // all categories.
        val count = if (oneInboxActive && type == FolderType.SmartFolder.General) {
            // Example: a sum of 7 gives NewSum(7), and a sum of 0 gives None, so the general row
            // shows no badge rather than a zero.
            CountType.NewSum(categoriesNewSum).takeIf { categoriesNewSum > 0 } ?: CountType.None
        } else {
            countOf(unreadCount)
        }
        return NavigationDrawerFolderRepresentation(
            folder = toVirtualFolder(),
            folderType = type,
            folderName = name,
            iconRes = FolderTypeConverter.getIconResForFolderType(type),
            folderDepth = 0,
            countType = count,
        )
    }

    /**
     * Zero or negative counts give None, so a badge shows only for a positive count, e.g. 3 gives
     * Unread(3).
     */
    private fun countOf(unread: Int): CountType = if (unread > 0) CountType.Unread(unread) else CountType.None

    private companion object {
        /**
         * The sent, drafts and trash folders always get CountType.None, whatever their unread
         * count.
         */
        val NO_COUNT_TYPES = setOf(FolderType.ImapFolder.Sent, FolderType.ImapFolder.Drafts, FolderType.ImapFolder.Trash)
    }
}
