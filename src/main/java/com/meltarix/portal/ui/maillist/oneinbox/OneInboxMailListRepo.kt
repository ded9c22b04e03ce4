/*
 * Builds an account's One Inbox category rows from its virtual folders, each paired with the
 * distinct senders of its new mails, and rebuilds them as either changes. Each folder gets one
 * sender flow from newMailsSendersFlow, combined into the row list, and every emission also writes
 * each folder's has-new-mails flag into the navigation helper's shared map.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The smart inbox categories that the One Inbox list shows above the general category's mails,
 * each with the senders of its new mails.
 */
class OneInboxMailListRepo(
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    private val categoryNavigationHelper: CategoryNavigationHelper,
) {

    /**
     * An unknown account gives an empty list. The general category is the list itself, so its row
     * stays hidden.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getMailListFoldersFlow(accountId: Long): Flow<List<MailListVirtualFolderItem>> {
        // An unknown account yields a single empty list, and the dao's folder flow is not queried
        // at all.
        val accountUuid = preferences.getAccount(accountId)?.uuid ?: return flowOf(emptyList())
        // flatMapLatest cancels the previous folders' sender flows whenever the folder list emits
        // again.
        return virtualFolderRepository.dao().getVirtualFoldersFlow(accountUuid).flatMapLatest { entities ->
            val folders = entities.filterNotNull()
            // combine over no flows would emit nothing, so an empty folder list is turned into one
            // empty emission here.
            if (folders.isEmpty()) return@flatMapLatest flowOf(emptyList())
            // Rows appear only after every folder's sender flow has emitted once; after that, any
            // sender change rebuilds all rows.
            combine(folders.map { folder -> newMailsSendersFlow(folder.id).map { folder to it } }) { rows ->
                rows.map { (folder, senders) ->
                    categoryNavigationHelper.folderIdHasNewUnreadMailsMap[folder.id] = folder.newMessages > 0
                    MailListVirtualFolderItem(
                        folderId = folder.id,
                        folderType = folder.virtualFolderType,
                        folderName = folder.name,
                        newMailsSenders = senders,
                        isVisible = folder.virtualFolderType != FolderType.SmartFolder.General,
                        newMessages = folder.newMessages,
                        accountId = accountId,
                    )
                }
            }
        }
    }

    /**
     * Nulls are dropped and repeats kept once in first-seen order, so senders [a, b, a, null]
     * become [a, b].
     */
    private fun newMailsSendersFlow(folderId: Long): Flow<List<String>> =
        virtualFolderRepository.dao().getMailsSendersFlow(
            virtualFolderId = folderId,
            states = listOf(1, 0),
            filterByNew = listOf(1),
            filterByAttachments = listOf(1, 0),
            filterByStarred = listOf(1, 0),
            limit = -1,
        ).map { senders -> senders.filterNotNull().distinct() }
}
