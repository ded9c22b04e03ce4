package com.meltarix.portal.service

import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.model.Folder

/**
 * Queues mail commands on the persistent operation queue: each command is an operation type (3
 * delete, 4 read state, 6 star, 7 spam, 8 move, 21 folder list, 33 clear new, 39 empty folder,
 * 80 refresh folder, 81 folder list and refresh) with its parameters, which the OperationEnqueuer
 * turns into queued operations.
 */
class PersistentCommandEnqueuer(
    private val preferences: Preferences,
    private val commandExecutor: RxCommandExecutor,
    private val operationEnqueuer: OperationEnqueuer
) {
    /** Parameters of a command on a set of mails; the value's meaning depends on the type. */
    open class EnqueueCommandParams(val value: Boolean)

    /** The read state the mails get. */
    class MarkAsReadParams(markAsRead: Boolean) : EnqueueCommandParams(markAsRead)

    /** The star state the mails get. */
    class EnqueueStarParams(starred: Boolean) : EnqueueCommandParams(starred)

    @Volatile
    private var lastCommandType: Int? = null

    /**
     * Queues a command of the account; [parameters] adds its parameters under the
     * [PersistentCommandIds] keys.
     */
    fun enqueueCommand(accountId: Long, commandType: Int, parameters: (Bundle) -> Unit = {}) {
        val bundle = Bundle()
        bundle.putLong(PersistentCommandIds.accountId.toString(), accountId)
        preferences.getAccount(accountId)?.let { bundle.putString(ACCOUNT_UUID, it.uuid) }
        parameters(bundle)
        enqueue(commandType, bundle)
    }

    /**
     * Queues a folder list and refresh (81) of the account for the given folders.
     */
    fun enqueueCommand(accountId: Long, commandType: Int, folders: List<Folder>) {
        enqueueCommand(accountId, commandType) {
            it.putSerializable(FOLDER_ID_LIST, ArrayList(folders.map { folder -> folder.folderId }))
        }
    }

    /**
     * Queues a command on the given mails, of any accounts.
     */
    fun enqueueCommand(messageIds: Collection<Long>, commandType: Int, parameters: (Bundle) -> Unit = {}) {
        val bundle = Bundle()
        bundle.putLongArray(MESSAGES_IDS, messageIds.toLongArray())
        parameters(bundle)
        enqueue(commandType, bundle)
    }

    fun enqueueCommand(messageIds: Collection<Long>, commandType: Int, params: EnqueueCommandParams) {
        enqueueCommand(messageIds, commandType) {
            val key = when (params) {
                is MarkAsReadParams, is EnqueueStarParams -> PersistentCommandIds.messagesSeenFlag
                else -> PersistentCommandIds.isSpam
            }
            it.putBoolean(key.toString(), params.value)
        }
    }

    fun refreshFolder(accountId: Long, folder: Folder) {
        enqueueCommand(accountId, 80) { it.putParcelable(FOLDER, folder) }
    }

    /**
     * Queues the folder list of the account; with [refresh] the synced folders are refreshed
     * after it.
     */
    fun listFolders(accountId: Long, refresh: Boolean) {
        if (refresh) {
            enqueueCommand(accountId, 81, emptyList())
        } else {
            enqueueCommand(accountId, 21)
        }
    }

    fun moveMessages(targetFolderId: Long, messageIds: Set<Long>) {
        enqueueCommand(messageIds, 8) { it.putLong(TARGET_FOLDER_ID, targetFolderId) }
    }

    /** Queues the deletion (3) of the account's mails with these uids. */
    fun deleteMails(accountId: Long, uids: Array<String>) {
        enqueueCommand(accountId, 3) { it.putStringArray(MESSAGES_UIDS, uids) }
    }

    /** Queues the move (8) of the account's mails with these uids to the target folder. */
    fun moveMessage(accountId: Long, targetFolderId: Long, uids: Array<String>) {
        enqueueCommand(accountId, 8) {
            it.putStringArray(MESSAGES_UIDS, uids)
            it.putLong(TARGET_FOLDER_ID, targetFolderId)
        }
    }

    /** Queues clearing the new marks (33) of the folder's mails on the server. */
    fun enqueueSetFlagCommand(accountId: Long, folderId: Long) {
        enqueueCommand(accountId, 33) { it.putLong(PersistentCommandIds.folderId.toString(), folderId) }
    }

    fun toggleStar(accountId: Long, messageId: Long, isStarred: Boolean) {
        enqueueCommand(accountId, 6) {
            it.putLong(PersistentCommandIds.messageIds.toString(), messageId)
            it.putBoolean(PersistentCommandIds.messagesSeenFlag.toString(), isStarred)
        }
    }

    fun lastCommandEquals(commandType: Int): Boolean = lastCommandType == commandType

    fun resetLastCommandInfo() {
        lastCommandType = null
    }

    private fun enqueue(commandType: Int, parameters: Bundle) {
        lastCommandType = commandType
        operationEnqueuer.enqueueOperation(Intent().putExtras(parameters), commandType)
    }

    private companion object {
        const val ACCOUNT_UUID = "ACCOUNT_UUID"
        const val MESSAGES_IDS = "MESSAGES_IDs"
        const val MESSAGES_UIDS = "MESSAGES_UIDs"
        const val FOLDER = "FOLDER"
        const val FOLDER_ID_LIST = "FOLDER_ID_LIST"
        const val TARGET_FOLDER_ID = "TARGET_FOLDER_ID"
    }
}
