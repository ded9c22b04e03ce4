/*
 * Mirrors one account's remote folder list into the local folder table. updateFoldersStructure
 * converts each remote Folders entry into RestFolderResponse records. syncFolders then splits them
 * against the stored folders, matched by remote uid, into lists to delete, update and add, and
 * applySyncChangesInDatabase writes those lists. Parent ids and depths are then recomputed from
 * the slash-separated paths, and sorting paths are fixed last, so the steps must run in that
 * order.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.responses.RestFolderResponse
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister
import dagger.Lazy
import java.util.TreeMap
import timber.log.Timber

/**
 * The database and folder management repo are Lazy, so get() is called at each use rather than
 * once at construction.
 */
class RestUiController(
    val mailApplication: MailApplication,
    val folderListPersister: FolderListPersister,
    val folderManagementRepo: Lazy<FolderManagementRepo>,
    val mailDatabase: Lazy<MailDatabase>,
    val folderToRestFolderResponseConverter: FolderToRestFolderResponseConverter,
    val folderManager: FolderManager
) {

    suspend fun updateFoldersStructure(account: Account, remoteFolders: ArrayList<Folders>) {
        // A negative account id makes the whole sync return without touching the database.
        if (account.accountId < 0L) {
            return
        }

        val restFolderList = ArrayList<RestFolderResponse>()

        // One Folders entry can yield several responses, since the converter's result is added
        // with addAll.
        remoteFolders.forEach { folder ->
            restFolderList.addAll(folderToRestFolderResponseConverter.convertToRestFolderResponse(folder))
        }

        val syncingFoldersLists = syncFolders(account.mUuid, restFolderList)
        // Writes happen only after the full remote list is compared with the stored folders, so
        // deletions and updates use a complete picture.
        applySyncChangesInDatabase(account, syncingFoldersLists)
        // Folders added in this sync may have had their parent inserted in the same batch, so they
        // can still carry the no-parent id until this pass fixes them.
        refreshParentIdsByPath(account.mUuid)
        fixSortingPathInAllFolders(account)
    }

    /**
     * Parent path is everything before the last slash. For example, "A/B/C" looks up "A/B" and
     * gets depth 2. If that parent row is missing, the old parent id and depth are kept, but every
     * folder is still written back one by one.
     */
    suspend fun refreshParentIdsByPath(accountUuid: String) {
        val dbFolderList = getAllFoldersSortedBySortingPath(accountUuid, allFolders = true)
        dbFolderList.forEach { dbFolder ->
            if (dbFolder.path.contains("/")) {//has parent
                val realParent = mailDatabase.get().folderDao().getByAccountAndPath(
                    accountUuid,
                    dbFolder.path.substring(0, dbFolder.path.lastIndexOf("/"))
                )
                if (realParent != null) {
                    dbFolder.parentFolderId = realParent.id
                    dbFolder.depth = dbFolder.path.split("/").size - 1
                }
            } else {//root level
                dbFolder.parentFolderId = Folder.NoParentFolder.folderId
                dbFolder.depth = 0
            }
            mailDatabase.get().folderDao().update(dbFolder)
        }
    }

    /**
     * Remote folders with a null identifier are dropped from the map. If two remote folders share
     * an identifier, the later one wins. Virtual local folders are skipped, so they are never
     * deleted.
     */
    suspend fun syncFolders(
        accountUuid: String,
        remoteFolders: ArrayList<RestFolderResponse>
    ): SyncingFoldersLists {

        val folderMap = TreeMap<String, RestFolderResponse>()
        remoteFolders.forEach { folder -> folder.folderIdentifier?.let { folderMap[it] = folder } }
        val foldersToDelete = ArrayList<FolderEntity>()
        val foldersInCommon = ArrayList<RestFolderResponse>()
        val localFolders = getAllFoldersSortedBySortingPath(accountUuid, allFolders = true)

        for (localFolder in localFolders) {
            val localFolderType = localFolder.folderType
            val localRemoteFolderUid = localFolder.remoteFolderUid

            if (localFolderType is FolderType.VirtualFolder) {
                continue
            }

            val remoteFolder = folderMap[localRemoteFolderUid]

            // A second local folder with an already matched uid finds nothing here, because the
            // first match removed it, so it lands in the delete list.
            if (remoteFolder == null) {
                foldersToDelete.add(localFolder)
            } else {
                foldersInCommon.add(remoteFolder)
                // Removing matches leaves only remote folders with no local counterpart, which
                // become the add list.
                folderMap.remove(localRemoteFolderUid)
            }
        }

        val foldersToAdd = folderMap.values.toList().sortedBy { it.attribute.folderFullname?.replace('/', '\u0000') }

        return SyncingFoldersLists(
            foldersToDelete,
            foldersInCommon,
            foldersToAdd
        )
    }

    suspend fun applySyncChangesInDatabase(account: Account, syncingFoldersLists: SyncingFoldersLists) {
        deleteFoldersInDatabase(syncingFoldersLists.foldersToDelete)
        updateFoldersInDatabase(account, syncingFoldersLists.foldersInCommon)
        // Both lists are empty only when no non-virtual folder was stored locally, which is
        // treated as a first sync.
        val isFirstSync = syncingFoldersLists.foldersInCommon.isEmpty() && syncingFoldersLists.foldersToDelete.isEmpty()
        addFoldersInDatabase(account, syncingFoldersLists.foldersToAdd, isFirstSync)
    }


    /**
     * Mails are removed per folder id before the folder rows themselves are deleted.
     */
    suspend fun deleteFoldersInDatabase(foldersToDelete: List<FolderEntity>) {
        foldersToDelete.forEach {
            mailDatabase.get().mailDao().deleteAllMailsInFolder(it.id)
        }
        mailDatabase.get().folderDao().deleteList(foldersToDelete)
    }

    suspend fun updateFoldersInDatabase(account: Account, foldersInCommon: List<RestFolderResponse>) {
        val folderDao = mailDatabase.get().folderDao()
        val foldersToUpdate = ArrayList<FolderEntity>()
        // map is used only as a loop. Remote folders without an identifier, or without a stored
        // row for that uid, are skipped.
        foldersInCommon.map { folder ->
            if (folder.folderIdentifier == null) return@map
            folderDao.getByAccountAndRemoteUid(account.mUuid, folder.folderIdentifier)?.let { localFolder ->

                val restoredFolderName =
                    FolderUtils.getDisplayableFolderNameByType(folder, account, mailApplication)
                localFolder.name = restoredFolderName
                // Falls back to the short folder name when the full name is null.
                localFolder.path = folder.attribute.folderFullname ?: folder.attribute.folderName
                localFolder.unreadCount = folder.quota.unreadMessages
                localFolder.totalMailCount = folder.quota.totalMessages

                val rawFolderType = folder.attribute.folderType
                // The match is case-insensitive and exact, so "SPAM" and "SPAM_UNKNOWN" never
                // collide. Any unlisted value becomes Default.
                val folderType = when {
                    rawFolderType.equals("INBOX", ignoreCase = true) -> FolderType.ImapFolder.Inbox
                    rawFolderType.equals("DRAFTS", ignoreCase = true) -> FolderType.ImapFolder.Drafts
                    rawFolderType.equals("SENT", ignoreCase = true) -> FolderType.ImapFolder.Sent
                    rawFolderType.equals("TRASH", ignoreCase = true) -> FolderType.ImapFolder.Trash
                    rawFolderType.equals("SPAM", ignoreCase = true) -> FolderType.ImapFolder.Spam
                    rawFolderType.equals("OUTBOX", ignoreCase = true) -> FolderType.ImapFolder.Outbox
                    rawFolderType.equals("ARCHIV", ignoreCase = true) -> FolderType.ImapFolder.Archive
                    rawFolderType.equals("SPAM_UNKNOWN", ignoreCase = true) -> FolderType.ImapFolder.Unknown
                    else -> FolderType.ImapFolder.Default
                }

                localFolder.type = folderType.value
                localFolder.expireDays = folder.attribute.expireDays

                foldersToUpdate.add(localFolder)
            }
        }
        // All changed rows are written in a single batch call.
        folderDao.updateList(foldersToUpdate)
    }

    /**
     * The input is expected in the order produced by syncFolders, because the first-sync sorting
     * paths are built from the previous folder's state.
     */
    suspend fun addFoldersInDatabase(
        account: Account,
        remoteFolders: List<RestFolderResponse>,
        isFirstSync: Boolean
    ) {
        // These three values carry state across iterations and are only used when isFirstSync is
        // true.
        var previousSortingPath = ""
        var previousDepth = 0
        var rootDefaultCount = 0
        val folderEntitiesToAdd = ArrayList<FolderEntity>()
        val smartFolderDao = mailDatabase.get().folderDao()

        // Functions
        fun getHeaderFolderSortingPath(type: FolderType) = FolderUtils.getDefaultPositionByFolderType(type)

        remoteFolders.forEach { folder ->
            if (folder.folderIdentifier == null) return@forEach
            if (folder.attribute.folderFullname == null) return@forEach

            val folderName = folder.attribute.folderFullname
            var folderType: FolderType = FolderType.ImapFolder.Default

            // The full name is compared with the account's configured folder names, and the first
            // matching branch wins. A null archive name is replaced by "-NONE-" before comparing.
            when (folderName) {
                account.mInboxFolderName -> folderType = FolderType.ImapFolder.Inbox
                account.mDraftsFolderName -> folderType = FolderType.ImapFolder.Drafts
                account.mSentFolderName -> folderType = FolderType.ImapFolder.Sent
                account.mTrashFolderName -> folderType = FolderType.ImapFolder.Trash
                account.mOutboxFolderName -> folderType = FolderType.ImapFolder.Outbox
                account.spamFolderName -> folderType = FolderType.ImapFolder.Spam
                "Unbekannt" -> folderType = FolderType.ImapFolder.Unknown
                (account.mArchiveFolderName ?: "-NONE-") -> folderType = FolderType.ImapFolder.Archive
            }
            val depth = folderName.split("/").size - 1
            // Parent lookup reads the database, so a parent queued in folderEntitiesToAdd is not
            // found yet.
            val parent = if (depth > 0) {
                smartFolderDao.getByAccountAndPath(account.mUuid, folderName.substring(0, folderName.lastIndexOf("/")))
            } else null

            val parentFolderId = parent?.id ?: Folder.NoParentFolder.folderId


            val sortingPath = if (isFirstSync) {
                if (folderType != FolderType.ImapFolder.Default) {
                    // Special folders get a one-character path taken from their type's default
                    // position.
                    getHeaderFolderSortingPath(folderType).toChar().toString()
                } else {
                    if (depth == 0) {
                        // Root default folders use the default position plus the number of earlier
                        // root default folders. So the first gets char(D), the second char(D+1),
                        // and so on, before the increment.
                        previousSortingPath = (rootDefaultCount + getHeaderFolderSortingPath(FolderType.ImapFolder.Default)).toChar().toString()
                    } else {
                        if (previousDepth > depth) {
                            // Moving up the tree cuts the previous path to depth+1 characters, one
                            // per level.
                            previousSortingPath = previousSortingPath.substring(0, depth + 1)
                        } else if (depth > previousDepth) {
                            // Moving down pads with a zero character per level skipped. For
                            // example, going from depth 0 to 1 turns a one-char path into two
                            // chars before the increment.
                            val builder = StringBuilder(previousSortingPath)
                            for (i in previousDepth until depth) {
                                builder.append(0.toChar())
                            }
                            previousSortingPath = builder.toString()
                        }
                    }
                    FolderUtils.incrementSortingPath(previousSortingPath)
                }.also {
                    // The stored result becomes the baseline for the next folder, so siblings are
                    // incremented from each other.
                    if (depth == 0 && folderType is FolderType.ImapFolder.Default) rootDefaultCount++
                    previousDepth = depth
                    previousSortingPath = it
                }
            } else {
                // Later syncs delegate to folderManager with the parent id, and with a null
                // sorting path when there is no parent.
                folderManager.getSortingPath(parentFolderId, (parent?.sortingPath))
            }

            Timber.d("${FolderUtils.printSortingPath(sortingPath)} : $folderName")
            val displayableFolderName =
                FolderUtils.getDisplayableFolderNameByType(folder, account, mailApplication)

            val newFolderEntity = FolderEntity(
                id = 0,
                remoteFolderUid = folder.folderIdentifier,
                accountUid = account.mUuid,
                accountId = account.accountId,
                name = displayableFolderName,
                path = folderName,
                type = folderType.value,
                unreadCount = folder.quota.unreadMessages,
                totalMailCount = folder.quota.totalMessages,
                isSyncEnabled = (folderType is FolderType.ImapFolder.Inbox || folderType is FolderType.ImapFolder.Unknown),
                parentFolderId = parentFolderId,
                lastSynced = 0,
                depth = depth,
                currentlyRefreshing = false,
                sortingPath = sortingPath,
                etag = null,
                expireDays = folder.attribute.expireDays,
                lastVisit = 0,
                syncPoint = 0,
                xTrinityMailBoxRevision = null,
            )
            folderEntitiesToAdd.add(newFolderEntity)
        }

        // Inserted in one batch after the loop, which is why parents added in the same sync are
        // not visible to the lookups above.
        smartFolderDao.insertOrReplaceList(folderEntitiesToAdd)
    }

    suspend fun fixSortingPathInAllFolders(account: Account) {
        // Alphabetic sorting re-sorts all folders through the repo. Otherwise only root-level
        // folders are passed to updateSortingPathForList.
        if (account.isAlphabeticSortingEnabled) {
            folderManagementRepo.get().sortAllFoldersAlphabeticallyInDatabase(account.mUuid, null)

        } else {
            val allFolders =
                getAllFoldersSortedBySortingPath(account.mUuid, allFolders = false)
            folderListPersister.updateSortingPathForList(allFolders)
        }
    }

    suspend fun getAllFoldersSortedBySortingPath(
        accountUuid: String,
        allFolders: Boolean
    ): List<FolderEntity> {
        val folderDao = mailDatabase.get().folderDao()

        // false restricts the query to folders whose parent id is the no-parent id, that is,
        // root-level folders.
        return if (allFolders) {
            folderDao.getAllByAccountSorted(accountUuid)
        } else {
            folderDao.getAllWithoutSubFoldersByAccountSorted(Folder.NoParentFolder.folderId, accountUuid)
        }
    }
}
