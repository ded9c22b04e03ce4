/*
 * Backs a recategorization sheet for one mail. It lists the account's eligible smart folders with
 * one marked as checked, and moves the mail between smart-folder categories through the
 * recategorization command. When newSmartFolderType is set, it stands for the mail's current
 * category in both methods instead of the repository's folder. The two flows carry sheet state and
 * results for observers, fed through their internal mutable backing fields.
 */
package com.meltarix.portal.android.mail.recategorization

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.recategorization.command.RecategorizationCommand
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class RecategorizationProvider(
    folderTypeProvider: FolderTypeProvider,
    virtualFolderRepository: VirtualFolderRepository,
    recategorizationCommand: RecategorizationCommand,
) {
    private val folderTypeProvider = folderTypeProvider
    private val virtualFolderRepository = virtualFolderRepository
    private val recategorizationCommand = recategorizationCommand
    var newSmartFolderType: FolderType.SmartFolder? = null

    /**
     * These are the names of every smart folder type except UndefinedSmartFolder and AllMails, and
     * repository folders are matched against them by their type string.
     */
    private val eligibleSmartFoldersForRecategorization =
        FolderType.SmartFolder.all.minus(FolderType.SmartFolder.UndefinedSmartFolder)
            .minus(FolderType.SmartFolder.AllMails)
            .map { it.name }
    internal val _recategorizationState =
        MutableStateFlow<RecategorizationState>(RecategorizationState.NotVisible)
    val recategorizationState: StateFlow<RecategorizationState> = _recategorizationState
    /**
     * With no replay, only collectors active at emission see a result, and the single extra buffer
     * slot lets one emission pass without suspending on a slow collector.
     */
    internal val _newSmartFolderTypeFlow = MutableSharedFlow<RecategorizationResult>(replay = 0, extraBufferCapacity = 1)
    val newSmartFolderTypeFlow: SharedFlow<RecategorizationResult> = _newSmartFolderTypeFlow
    /**
     * Both mail and accountId must be assigned before either suspend method runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mail: Mail

    lateinit var accountId: AccountId

    /**
     * Returns one pair per eligible virtual folder of the account, in repository order, with true
     * marking the entry to show as selected.
     */
    suspend fun fetchRecategorizationBottomSheetData(): List<Pair<Boolean, FolderType.SmartFolder>> {
        val curSmartFolder = virtualFolderRepository.getFirstSmartFolderForMail(mail.id)
        val curSmartFolders = virtualFolderRepository.dao().getVirtualFolders(accountId.uuid)
            .filter {
                it.type in eligibleSmartFoldersForRecategorization
            }
        val folders = curSmartFolders.map {
            val folder = folderTypeProvider.getFolderType(Folder.VirtualFolder(it.id))
            // A pending choice wins over the stored folder: if newSmartFolderType is General, only
            // the General entry is checked, even when the mail sits elsewhere.
            val isChecked = if (newSmartFolderType != null) {
                newSmartFolderType == folder
            } else {
                curSmartFolder?.id == it.id
            }
            // Assumes the provider maps every eligible folder to a smart type, otherwise the cast
            // throws ClassCastException.
            isChecked to folder as FolderType.SmartFolder
        }
        return folders.toList()
    }

    suspend fun recategorizeMail(targetCategory: FolderType.SmartFolder): RecategorizationResult {
        // The source name is the pending choice, else the mail's first smart folder, else General
        // when the repository has none.
        val curSmartFolder =
            newSmartFolderType?.name
                ?: (
                    virtualFolderRepository
                        .getFirstSmartFolderForMail(mail.id)?.name
                        ?: FolderType.SmartFolder.General.name
                    )
        val destinationName = targetCategory.name
        // Every occurrence of this path prefix is removed from the uid before it is passed to the
        // command.
        val uid = mail.uid.replace("../../Mail/", "")
        // Equal source and target names skip the command and return Success at once, e.g. moving a
        // General mail to General.
        return if (curSmartFolder == destinationName) {
            RecategorizationResult.Success(targetCategory)
        } else {
            // A failed result becomes null through getOrNull, so both a failed call and an
            // unsuccessful raw HTTP response end in Failure.
            val response = recategorizationCommand.recategorizeMail(accountId, uid, curSmartFolder, destinationName).getOrNull()
            when {
                response != null && response.raw().isSuccessful -> {
                    RecategorizationResult.Success(targetCategory)
                }
                else -> {
                    RecategorizationResult.Failure
                }
            }
        }
    }
}
