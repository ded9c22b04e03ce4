/*
 * Gives the folder management screen its folder operations, and each create, rename, delete or
 * expiry change builds a REST command from the shared repository, communicator, preferences and
 * enqueuer, then runs its doCommand on the IO dispatcher. Any CommandException reaches the caller.
 * A separate routine reads every IMAP folder of an account and rebuilds its sortingPath strings.
 * It sorts each group of direct siblings, assigns one-character or parent-prefixed paths, and
 * writes all of them back in a single updateSortingPaths call.
 */
package com.meltarix.portal.ui.foldermanagement

import android.database.sqlite.SQLiteException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the injected collaborators, so one instance can serve
 * concurrent calls that touch different folders.
 */
class FolderManagementRepo(
    internal val folderRepository: FolderRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderManager: FolderManager
) {
    /**
     * Returns whatever doCommand returns, and a CommandException from the command escapes
     * unchanged.
     */
    @Throws(CommandException::class)
    suspend fun changeExpireTime(
        newExpireDays: Int,
        accountId: Long,
        folderId: Long
    ) = withContext(Dispatchers.IO) {
        ChangeFolderExpireDaysRestCommand(
            newExpireDays,
            accountId,
            folderId,
            folderRepository,
            mailCommunicatorProvider,
            preferences
        ).doCommand()
    }

    @Throws(CommandException::class)
    suspend fun createFolder(folderName: String, accountId: Long, parentFolderId: Long) =
       withContext(Dispatchers.IO) {
           // Unlike the rename and expiry commands, this command also gets the persistent
           // enqueuer.
           AddFolderRestCommand(
               folderName,
               accountId,
               parentFolderId,
               folderRepository,
               mailCommunicatorProvider,
               preferences,
               persistentCommandEnqueuer
           ).doCommand()
       }

    @Throws(CommandException::class)
    suspend fun deleteFolder(accountId: Long, folderId: Long) =
        withContext(Dispatchers.IO) {
            // This command is the only one here that also gets the folder manager.
            DeleteFolderRestCommand(
                accountId,
                folderId,
                folderRepository,
                mailCommunicatorProvider,
                preferences,
                persistentCommandEnqueuer,
                folderManager
            ).doCommand()
        }

    /**
     * Unlike the other calls, this one is not wrapped in withContext, so the dispatcher depends on
     * the DAO call.
     */
    suspend fun getByIdWithSubFolderCount(id: Long) =
        folderRepository.dao().getByIdWithSubFolderCount(Folder.ImapFolder(id).folderId)

    @Throws(CommandException::class)
    suspend fun renameFolder(newFolderName: String, accountId: Long, folderId: Long) =
        withContext(Dispatchers.IO) {
            RenameFolderRestCommand(
                newFolderName,
                accountId,
                folderId,
                folderRepository,
                mailCommunicatorProvider,
                preferences
            ).doCommand()
        }

    suspend fun sortAllFoldersAlphabeticallyInDatabaseSuspend(
        accountUuid: String,
        exceptionClause: suspend (Exception) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The handler takes any Exception, so it also fits the SQLiteException-typed parameter.
        sortAllFoldersAlphabeticallyInDatabase(accountUuid, exceptionClause)
    }

    /**
     * Recalculates the sorting paths of all IMAP folders of the account and stores them.
     * A [SQLiteException] thrown by [com.meltarix.portal.ui.foldermanagement.FolderManagementRepo.folderRepository.dao().updateSortingPaths(...)]
     * is passed to [exceptionClause] if one is given, otherwise it is ignored.
     */
    suspend fun sortAllFoldersAlphabeticallyInDatabase(
        accountUuid: String,
        exceptionClause: (suspend (SQLiteException) -> Unit)?
    ) {
        val allFolders = folderRepository.dao().getAllFolders(accountUuid, FolderType.ImapFolder.allValues)
        // Every key is a parent id, and -1 marks folders that hang directly under the account
        // root.
        val foldersGroupedByParentId = allFolders.groupBy { folder -> folder.parentFolderId }
        val sortedListsOfFoldersToSortingPathInRespectToTheirSameDirectParent =
            foldersGroupedByParentId.values.map { directSiblings ->

                val collator = Collator.getInstance(Locale.getDefault())
                // Folders are ordered first by the default position of their type and then by
                // name, using the device locale's collator, so names are compared in the user's
                // locale.
                directSiblings.sortedWith(
                    compareBy<FolderEntity> { folder -> FolderUtils.getDefaultPositionByFolderType(folder.folderType) }
                        .then(compareBy(collator) { folder -> folder.name })
                )
            }

        // sibling lists are handled in this order so that parent paths are recalculated first
        val sortedListsOfSiblings =
            sortedListsOfFoldersToSortingPathInRespectToTheirSameDirectParent.sortedBy { siblings ->
                siblings.first().sortingPath.length
            }

        // Each list is processed after any list with shorter old paths, and entities are mutated
        // in place. A parent's new sortingPath is therefore usually set before its children read
        // it.
        sortedListsOfSiblings.forEach { sortedFolderList ->
            val parentFolderId = sortedFolderList.first().parentFolderId

            // parentFolder null iff current folders are hold by the account root object
            val parentFolder: FolderEntity? = if (parentFolderId != -1L) {
                // Searches every sibling list for the parent, and if no loaded folder has that id,
                // parentFolder stays null and the children are numbered like root folders.
                sortedListsOfFoldersToSortingPathInRespectToTheirSameDirectParent.firstNotNullOfOrNull { folders ->
                    folders.firstOrNull { folder -> folder.id == parentFolderId }
                }
            } else {
                null
            }
            // Counts the non-Default typed folders, which are each pinned to their own fixed
            // position.
            val numberOfNonUserFolders = sortedFolderList.count { folder ->
                folder.folderType !is FolderType.ImapFolder.Default
            }

            sortedFolderList.forEachIndexed { index, folder ->
                folder.sortingPath =
                    if (folder.folderType !is FolderType.ImapFolder.Default) {
                        // A non-Default folder's path is a single character taken from its type's
                        // default position, whatever its parent.
                        FolderUtils.getDefaultPositionByFolderType(folder.folderType).toChar().toString()
                    } else {
                        if (parentFolder != null) {
                            // The index counts every sibling, including any non-Default ones ahead
                            // of it, so the appended character starts at the number of those
                            // siblings.
                            parentFolder.sortingPath + index.toChar()
                        } else {
                            (index - numberOfNonUserFolders).let { indexStartingFromMax ->
                                require(indexStartingFromMax >= 0) {
                                    "This should never crash 'cos index always >= " +
                                        "numberOfNonUserFolders within this if"
                                }
                                // Example: with 3 non-Default root siblings, the folder at index 3
                                // gets the Default position plus 0, and index 4 gets that position
                                // plus 1.
                                FolderUtils.getDefaultPositionByFolderType(FolderType.ImapFolder.Default) + indexStartingFromMax
                            }.toChar().toString()
                        }
                    }
            }
        }

        // Flattening gathers every folder into one batch, so the paths are written in one DAO
        // call.
        val foldersWithSortingPath = sortedListsOfSiblings.flatten()
            .map { SortingPathUpdate(it.id, it.sortingPath) }
        try {
            folderRepository.dao().updateSortingPaths(foldersWithSortingPath)
        } catch (e: SQLiteException) {
            // Only SQLiteException is caught here, so any other exception from the update
            // propagates to the caller.
            exceptionClause?.invoke(e)
        }
    }
}
