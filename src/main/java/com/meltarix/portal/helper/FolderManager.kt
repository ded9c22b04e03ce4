package com.meltarix.portal.helper

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import timber.log.Timber

class FolderManager(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val oneInboxRepository: OneInboxRepository,
    val folderTypeProvider: FolderTypeProvider,
    private val virtualFolderProvider: VirtualFolderProvider,
    internal val backgroundDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns the default folder of an account: the general smart folder if one inbox is enabled,
     * otherwise the inbox.
     *
     * @param accountId the account to resolve the default folder for
     *
     * @return folder
     */
    suspend fun getDefaultFolder(accountId: Long): Folder {
        // pseudo ids which have no folders of their own
        if (accountId == -333L) {
            return Folder.Invalid
        }
        if (accountId == -100L) {
            return Folder.UnifiedInbox
        }
        return try {
            // This reads the flow's current value without waiting. An account with no entry counts
            // as One Inbox disabled.
            val oneInboxState: OneInboxState? = oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]
            val type: FolderType = if (oneInboxState != null && oneInboxState.isOneInboxFeatureEnabled) {
                FolderType.SmartFolder.General
            } else {
                FolderType.ImapFolder.Inbox
            }

            if (type is FolderType.VirtualFolder) {
                virtualFolderRepository.getVirtualFolder(accountId, type) ?: Folder.Invalid
            } else {
                // Only the two types chosen above reach this point, so a non-virtual type is cast
                // to ImapFolder.
                folderRepository.getFolder(accountId, type as FolderType.ImapFolder) ?: Folder.Invalid
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e(e)
            Folder.Invalid
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            Folder.Invalid
        }
    }

    /**
     * Returns a folder based on the given folder type (virtual or imap).
     *
     * @param accountId the account the folder belongs to
     * @param folderType needed to resolve the corresponding folder (e.g. inbox, sent) or smart folder (e.g. favorites, newsletters)
     *
     * @return folder
     */
    suspend fun getFolderForType(accountId: Long, folderType: FolderType): Folder {


        if (folderType is FolderType.VirtualFolder) {
            val folder = virtualFolderProvider.getVirtualFolderByFolderType(accountId, folderType)

            // Invalid is still returned after logging. Callers must handle it.
            if (folderType == FolderType.Filter.Favorites && folder == Folder.Invalid) {
                Timber.e("no virtual favorite folder available - and we cannot use imap favorite as replacement cause it isn't synced up on operations any more.")
            }

            return folder

        } else {
            // Any non-imap type other than the unified inbox resolves to Invalid below.
            if (folderType == FolderType.Special.UnifiedInbox) {
                return Folder.UnifiedInbox
            }
            if (folderType !is FolderType.ImapFolder) {
                return Folder.Invalid
            }


            return folderRepository.getFolder(accountId, folderType) ?: Folder.Invalid
        }
    }


    /**
     * Returns the actual [FolderType] of the given [folder] or a undefined [FolderType] if the TRUE type
     * could not be found. To check if an folder is of a specific type prefer using [isSpecificFolderType]
     *
     * @param folder needed to resolve the corresponding folder type (e.g. inbox, sent) or smart folder (e.g. favorites, newsletters)
     *
     * @return folder service type
     */
    suspend fun getFolderServiceType(folder: Folder): FolderType = withContext(backgroundDispatcher) {
        when (folder) {
            is Folder.VirtualFolder -> {
                val virtualFolder = virtualFolderRepository.getVirtualFolder(folder)
                virtualFolder?.virtualFolderType ?: FolderType.SmartFolder.UndefinedSmartFolder
            }
            else -> {
                // Any folder that is not virtual must be an ImapFolder, otherwise this cast
                // throws.
                val imapFolder = folder as Folder.ImapFolder
                withContext(backgroundDispatcher) {
                    val folderFromDb = folderRepository.getMailFolder(imapFolder)
                    // The unified inbox is recognised by equality and wins over whatever the
                    // database returned for it.
                    if (imapFolder == Folder.UnifiedInbox) {
                        FolderType.Special.UnifiedInbox
                    } else if (folderFromDb != null && !imapFolder.isInvalidFolder) {
                        when (val type = folderFromDb.type) {
                            is FolderType.Filter.Favorites -> FolderType.Filter.Favorites
                            else -> type
                        }
                    } else {
                        FolderType.ImapFolder.Undefined
                    }
                }
            }
        }
    }

    /**
     * Determines the sorting path of a folder by its position between the other direct sub-folders of the parent folder.
     * @param parentFolderId the parent folder id
     * @param parentSortingPath the sorting path of the parent folder
     * @return a sorting path string defining the position for the new folder
     */
    suspend fun getSortingPath(parentFolderId: Long, parentSortingPath: String?): String {
        val siblingFolders = folderRepository.dao().getSubFolders(Folder.ImapFolder(parentFolderId).folderId)
        val lastSiblingPath = siblingFolders.lastOrNull()?.sortingPath
        return lastSiblingPath?.let { FolderUtils.incrementSortingPath(it) }
            ?: if (parentSortingPath.isNullOrEmpty()) {
                val position = FolderUtils.getDefaultPositionByFolderType(FolderType.ImapFolder.Default).toChar()
                position.toString()
            } else {
                parentSortingPath + '\u0000'
            }
    }

    /**
     * Checks that an imap folder is of a certain type (e.g. inbox, sent). Returns always false
     * for virtual folders (e.g. newsletter favorites).
     *
     * @param folderType the folder type to be checked
     * @param folder the folder to be checked
     *
     * @return boolean
     */
    suspend fun isSpecificFolderType(folderType: FolderType.ImapFolder, folder: Folder): Boolean {
        // Virtual folders never match, because an ImapFolder type is only looked up for imap
        // folders.
        return when (folder) {
            is Folder.VirtualFolder -> false
            is Folder.ImapFolder -> folderRepository.getMailFolder(folder)?.type == folderType
        }
    }

    /**
     * An entry point equal to the inbox is replaced by the default folder, which is the general
     * smart folder when One Inbox is on and otherwise the inbox again.
     */
    suspend fun mapToGeneralFolderIfOneInbox(accountId: Long, entryPointFolder: Folder?): Folder? {
        //check if inbox to remap to general folder for sorting
        val inboxFolder = getFolderForType(accountId, FolderType.ImapFolder.Inbox)

        // Both the id and the virtual flag must match, so a folder of the other kind with the same
        // id is not taken for the inbox. A null entry point is returned unchanged.
        return if (inboxFolder != null && entryPointFolder != null && inboxFolder.folderId == entryPointFolder.folderId && inboxFolder.isVirtual == entryPointFolder.isVirtual) {
            getDefaultFolder(accountId)
        } else {
            entryPointFolder
        }
    }

    /**
     * Returns the name of a folder: for imap folders a fixed type key (e.g. "INBOX"), for virtual
     * folders the stored name of the virtual folder, and null if the folder or its type is unknown.
     *
     * @param folder the folder to check
     * @return folder name
     */
    suspend fun getFolderName(folder: Folder): String? = withContext(backgroundDispatcher) {
        when {
            // This matches by id only, so any folder carrying the unified inbox id gets this key
            // whatever its kind.
            folder.folderId == Folder.UnifiedInbox.folderId ->
                "centralinbox"

            folder.isVirtual -> {
                val virtualFolder = virtualFolderRepository.getVirtualFolder(folder as Folder.VirtualFolder)
                virtualFolder?.name
            }

            else -> {
                folderRepository.getMailFolder(folder as Folder.ImapFolder)?.let {
                    when (val type = it.type) {
                        is FolderType.Filter.Favorites -> type.name
                        else -> {
                            // Every type other than Favorites is cast to ImapFolder here. Values
                            // outside 0..8 give null.
                            when ((type as FolderType.ImapFolder).value) {
                                0 -> "INBOX"
                                1 -> "DRAFTS"
                                2 -> "SENT"
                                3 -> "TRASH"
                                4 -> "OUTBOX"
                                5 -> "SPAM"
                                6 -> "SPAM_UNKNOWN"
                                7 -> "USER_DEFINED"
                                8 -> "ARCHIV"
                                else -> null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string rather than null when the folder is not stored.
     */
    suspend fun getImapFolderName(folder: Folder.ImapFolder): String = withContext(backgroundDispatcher) {
        folderRepository.getMailFolder(folder)?.name
            ?: run {
                Timber.i("folder not found!")
                ""
            }
    }

    /**
     * Whether the drawer leaves folders out until all are shown. The folder table holds no hidden
     * mark and the drawer lists every folder, so none is left out.
     */
    fun observeHasHiddenFolders(): Flow<Boolean> = flowOf(false)
}
