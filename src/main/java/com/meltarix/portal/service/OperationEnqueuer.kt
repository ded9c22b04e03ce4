/*
 * Turns Intent requests into operations added to the OperationQueue. enqueueOperation is the entry
 * point. It records a breadcrumb, then runs the chosen handler inside runBlocking, picking it from
 * the integer operation type. Each handler reads the Intent extras, resolves mail rows through
 * mailProviderClient and folders through folderRepository, and builds operation data through
 * factory. Mail ids are first grouped by account and then by folder in
 * splitMessagesByAccountAndFolder, so each queued operation covers a single folder or account. An
 * OperationQueueException raised while dispatching is logged and turned into an error breadcrumb
 * instead of being rethrown from enqueueOperation.
 */
package com.meltarix.portal.service

import android.content.Intent
import android.database.MergeCursor

import androidx.core.content.IntentCompat

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailConverter
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Level
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.persistence.Flag
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.clearnew.ClearNewOperation
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Holds no mutable state of its own. Every method reads through the injected provider client and
 * folder repository, and its only writes are new operations added to queue, so calls do not depend
 * on each other's order.
 */
class OperationEnqueuer(
    private val mailProviderClient: MailProviderClient,
    preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val factory: MailOperationFactory,
    private val queue: OperationQueue,
    private val crashManager: CrashManager,
) {

    companion object {
        /**
         * Builds a one-line dump of all extras for logs and breadcrumbs. For an Intent holding
         * ACCOUNT_ID=5L it returns "(ACCOUNT_ID : 5 - java.lang.Long), ", with the runtime class
         * name of each value appended after the dash.
         */
        private fun createIntentExtrasString(intent: Intent): String {
            val extras = intent.extras

            val builder = StringBuilder()

            extras?.keySet()?.forEach { key ->
                val value = extras[key]
                // Extras whose value is null are left out entirely, so a key that is present but
                // null does not show up in the dump.
                if (value != null) {
                    val type = value.javaClass.name

                    builder.append("($key : $value - $type), ")
                }
            }

            // The trailing ", " after the last entry is kept. An Intent with no extras (extras ==
            // null) or only null values yields an empty string.
            return builder.toString()
        }
    }

    /**
     * Queues deletes for local mail ids. The ids are grouped by account and folder, and one delete
     * operation is queued per folder group. Mails already in Spam or Trash are deleted in place,
     * and mails elsewhere are sent to the account's Trash folder. Ids that match no row simply
     * produce no group.
     */
    suspend fun queueDeleteForMails(messages: List<Long>) {
        val messagesByAccount = splitMessagesByAccountAndFolder(messages)

        messagesByAccount.forEach { (accountId, messagesByFolder) ->
            messagesByFolder.forEach { (srcFolder, msgList) ->
                val mailFolder = folderRepository.getMailFolder(Folder.ImapFolder(srcFolder))
                // Despite its name, folderId holds the folder's type. It is null when the source
                // folder lookup fails, and that null falls through to the else branch below.
                val folderId = mailFolder?.type

                when {
                    // For Spam or Trash sources the destination is -1L and the last argument is
                    // true. That is the same position enqueueDeleteForSingleMail fills from
                    // skipMoveToTrash, so no second folder lookup is needed here.
                    folderId is FolderType.ImapFolder.Spam || folderId is FolderType.ImapFolder.Trash -> {
                        val messageIds = msgList.map { mail -> mail.id }
                        queue.addToQueue(
                            factory.createDeleteMailOperation(
                                DeleteMailsOperationData(
                                    srcFolder,
                                    -1L,
                                    accountId,
                                    messageIds,
                                    true
                                )
                            ),
                            true
                        )
                    }

                    else -> {
                        // If the account has no Trash folder, the let body never runs and this
                        // folder group is dropped without an operation or an error.
                        folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Trash)?.let { trashFolder ->
                            val messageIds = msgList.map { mail -> mail.id }
                            queue.addToQueue(
                                factory.createDeleteMailOperation(
                                    DeleteMailsOperationData(
                                        srcFolder,
                                        trashFolder.id,
                                        accountId,
                                        messageIds,
                                        false
                                    )
                                ),
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same delete routing as the id-based overload, but the mails are looked up by remote uid
     * within one account. The rows are then grouped by their own folderId rather than through
     * splitMessagesByAccountAndFolder.
     */
    suspend fun queueDeleteForMails(
        accountId: Long,
        messages: List<String>,
    ) {
        // Uids with no matching row in this account are absent from msgs, so they are ignored
        // rather than reported.
        val msgs = mailProviderClient.getMails(accountId, messages, RoomMailProvider.MAIL_FULL_PROJECTION)

        // Create batch for multiple folders
        val batchMap = LinkedHashMap<Long, ArrayList<Mail>>()
        msgs.forEach { msg ->
            batchMap.getOrPut(msg.folderId) { ArrayList<Mail>() }.add(msg)
        }

        // Each folder group takes the same Spam/Trash versus move-to-Trash decision as the other
        // overload, and the account id comes from the caller instead of the rows.
        batchMap.forEach { (srcFolder, msgList) ->
            val mailFolder = folderRepository.getMailFolder(Folder.ImapFolder(srcFolder))
            val folderId = mailFolder?.type

            when {
                folderId is FolderType.ImapFolder.Spam || folderId is FolderType.ImapFolder.Trash -> {
                    val messageIds = msgList.map { mail -> mail.id }
                    queue.addToQueue(
                        factory.createDeleteMailOperation(
                            DeleteMailsOperationData(
                                srcFolder,
                                -1L,
                                accountId,
                                messageIds,
                                true
                            )
                        ),
                        true
                    )
                }
                else -> {
                    folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Trash)?.let { trashFolder ->
                        val messageIds = msgList.map { msg -> msg.id }
                        queue.addToQueue(
                            factory.createDeleteMailOperation(
                                DeleteMailsOperationData(
                                    srcFolder,
                                    trashFolder.id,
                                    accountId,
                                    messageIds,
                                    false
                                )
                            ),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Queues one set-spam operation per source folder. All groups share one destination: the
     * account's Spam folder when isSpam is true, its Inbox otherwise. The destination is looked up
     * again for every group.
     */
    suspend fun queueSetSpamPerFolder(
        messagesGroupedByFolder: Map<Long, List<Mail>>,
        accountId: Long,
        isSpam: Boolean,
    ) {

        messagesGroupedByFolder.forEach { (srcFolder, messages) ->
            val trashOrSpamFolder = when {
                // Marking as not spam routes the mails back to Inbox, so isSpam=false from any
                // folder targets the Inbox id.
                isSpam -> folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Spam)
                else -> folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Inbox)
            }

            // A group is skipped silently when the destination folder does not exist. The
            // operation receives remote uids (mail.uid), not local ids.
            trashOrSpamFolder?.let { trash ->
                queue.addToQueue(
                    factory.createSetSpamOperation(
                        SetSpamOperationData(
                            srcFolder,
                            trash.id,
                            accountId,
                            messages.map { mail -> mail.uid }.toTypedArray(),
                            isSpam
                        )
                    ),
                    true
                )
            }
        }
    }

    /**
     * Queues a delete for one local mail id. The extended lookup is tried first and the plain
     * lookup second. If neither finds the mail, the method returns without queuing or throwing.
     */
    suspend fun enqueueDeleteForSingleMail(messageId: Long, skipMoveToTrash: Boolean) {
        val messageDO = mailProviderClient.getMailExtended_2(messageId) ?: mailProviderClient.getMail(messageId)
        if (messageDO == null) {
            return
        }
        val folderId = messageDO.folderId
        val accountId = messageDO.accountId
        // The operation is queued only when the account has a Trash folder, whatever
        // skipMoveToTrash says; the flag is passed through unchanged.
        folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Trash)?.let { trash ->
            queue.addToQueue(
                factory.createDeleteMailOperation(
                    DeleteMailsOperationData(
                        folderId,
                        trash.id,
                        messageDO.accountId,
                        listOf(messageId),
                        skipMoveToTrash
                    )
                ),
                true
            )
        }
    }

    /**
     * Chooses between two move sources. MESSAGES_IDs with TARGET_FOLDER_ID is checked first, so if
     * both id forms are present the local ids win. The uid form also needs ACCOUNT_ID; anything
     * else throws OperationQueueException.
     */
    suspend fun enqueueMove(intent: Intent) {
        when {
            intent.hasExtra(
                "MESSAGES_IDs"
            ) && intent.hasExtra("TARGET_FOLDER_ID") -> {
                // A present but non-long-array extra reads as null here and becomes an empty list,
                // which leads to no operations at all.
                val messageList = intent.getLongArrayExtra("MESSAGES_IDs")?.toList() ?: emptyList()
                val messagesByAccount = splitMessagesByAccountAndFolder(messageList)
                messagesByAccount.forEach { (accountId, messagesByFolder) ->
                    enqueueMovePerFolder(messagesByFolder, intent, accountId)
                }
            }

            intent.hasExtra(
                "MESSAGES_UIDs"
            ) && intent.hasExtra("TARGET_FOLDER_ID") && intent.hasExtra(
                "ACCOUNT_ID"
            ) -> {
                val accountId = intent.getLongExtra("ACCOUNT_ID", -123L)
                // FOLDER_ID is not checked by hasExtra, so its default becomes the source key if
                // it is missing. All fetched mails are placed under that single source folder,
                // regardless of their own folderId.
                val sourceFolderId = intent.getLongExtra("FOLDER_ID", -123L)
                val messageUids = intent.getStringArrayExtra("MESSAGES_UIDs")?.toList() ?: emptyList()
                val messages = mailProviderClient.getMails(accountId, messageUids, RoomMailProvider.MAIL_FULL_PROJECTION)
                enqueueMovePerFolder(mapOf(sourceFolderId to messages), intent, accountId)
            }

            else -> throw OperationQueueException("Unable to queue operation")
        }
    }

    /**
     * Queues one move operation per source folder toward the TARGET_FOLDER_ID folder. Groups whose
     * source already equals the target are skipped, and nothing is queued if the target folder
     * cannot be resolved.
     */
    suspend fun enqueueMovePerFolder(messagesByFolder: Map<Long, List<Mail>>, intent: Intent, accountId: Long) {
        messagesByFolder.forEach { (srcFolder, messages) ->
            val messageIds = messages.map { mail -> mail.uid }
            // The target is re-read from the intent for every group, so every group always gets
            // the same destination.
            val folder = Folder.ImapFolder(intent.getLongExtra("TARGET_FOLDER_ID", -123L))
            folderRepository.getMailFolder(folder)?.let { dstFolder ->
                val targetFolderId = dstFolder.id
                // Example: with groups {5: [a], 7: [b]} and a target folder whose id is 7, only
                // the folder-5 group is queued; moving folder 7 onto itself is skipped.
                if (targetFolderId != srcFolder) {
                    queue.addToQueue(
                        factory.createMoveMailsOperation(
                            MoveMailsOperationData(
                                srcFolder,
                                targetFolderId,
                                accountId,
                                messageIds
                            )
                        ),
                        true
                    )
                }
            }
        }
    }

    /**
     * Queues an empty-folder operation for the account's folder of the type in FOLDER_TYPE. It
     * throws OperationQueueException when that folder cannot be found, so callers see an error
     * rather than a silent no-op.
     */
    suspend fun enqueueEmptyFolder(intent: Intent) {
        val accountId = intent.getLongExtra("ACCOUNT_ID", -123L)
        val folderType: FolderType? = FolderType.fromValue(
            intent.getIntExtra("FOLDER_TYPE", FolderType.ImapFolder.Undefined.value)
        )
        // A type that fromValue cannot map (null) or that is not an ImapFolder is replaced by
        // Undefined before the lookup.
        val trashFolderType: FolderType.ImapFolder =
            folderType as? FolderType.ImapFolder ?: FolderType.ImapFolder.Undefined
        folderRepository.getMailFolder(accountId, trashFolderType)?.let { trashFolder ->
            queue.addToQueue(
                factory.createEmptyFolderOperation(
                    EmptyFolderOperationData(
                        accountId,
                        trashFolderType,
                        trashFolder.id
                    )
                ),
                true
            )
        } ?: throw OperationQueueException("Unable to queue operation")
    }

    /**
     * Dispatches one request by operationType and blocks until the chosen handler has finished.
     * Only OperationQueueException is caught below; the CommandException thrown by some branches
     * reaches this catch only if it is of that type.
     */
    fun enqueueOperation(intent: Intent, operationType: Int) {
        val data = mapOf("intent-data" to createIntentExtrasString(intent))
        val breadcrumb = GenericBreadcrumb(
            message = "Enqueueing new operation",
            category = "Operation Queue",
            data = data
        )
        // Recorded before any work, so the request and its extras appear in crash reports even
        // when dispatch fails or throws.
        crashManager.addBreadcrumb(breadcrumb)

        try {
            // runBlocking blocks the calling thread until every suspend helper called below has
            // returned, so this method must be called where blocking that thread is acceptable.
            runBlocking {
                when (operationType) {
                    // clear new mails
                    33 -> {
                        val accountId = intent.getStringExtra("ACCOUNT_UUID")
                        val folderId = intent.getLongExtra("FOLDER_ID", -1)
                        // The FOLDER_ID default of -1 marks a missing folder, and a null
                        // ACCOUNT_UUID marks a missing account; either one aborts with
                        // CommandException.
                        if (accountId != null && folderId != -1L) {
                            // This operation is built directly with a provider fetched from
                            // factory, instead of through a factory create method like the other
                            // branches.
                            val commandsProvider = factory.commandsProvider.get()
                            queue.addToQueue(
                                ClearNewOperation(ClearNewOperationData(accountId, folderId), commandsProvider),
                                true
                            )
                        } else {
                            val errorMessage =
                                "Unable to set clearNewMails operation, missing required data in the provided intent: ($accountId, $folderId)"
                            throw CommandException(errorMessage)
                        }
                    }

                    // delete
                    3 -> {
                        // The delete extras are tried in a fixed order: local ids, then uids with
                        // an account, then a single MESSAGE_ID. The first match wins and the rest
                        // are ignored.
                        if (intent.hasExtra("MESSAGES_IDs")) {
                            val messageData = intent.getLongArrayExtra("MESSAGES_IDs")?.toList()
                                ?: emptyList()
                            queueDeleteForMails(messageData)
                        } else if (intent.hasExtra("MESSAGES_UIDs") && intent.hasExtra(
                                "ACCOUNT_ID"
                            )
                        ) {
                            val accountId =
                                intent.getLongExtra("ACCOUNT_ID", -123L)
                            val messageUids = intent.getStringArrayExtra("MESSAGES_UIDs")
                                ?.toList() ?: emptyList()
                            queueDeleteForMails(accountId, messageUids)
                        } else if (intent.hasExtra("MESSAGE_ID")) {
                            val messageId =
                                intent.getLongExtra("MESSAGE_ID", -123L)
                            // A missing SKIP_MOVE_TO_TRASH defaults to false, which hands false to
                            // enqueueDeleteForSingleMail.
                            val skipTrash = intent.getBooleanExtra("SKIP_MOVE_TO_TRASH", false)
                            enqueueDeleteForSingleMail(messageId, skipTrash)
                        } else {
                            throw CommandException("Unable to enqueue delete, required params not provided")
                        }
                    }

                    // set read flag
                    4 -> {
                        enqueueSetFlag(intent, Flag.SEEN)
                    }

                    // move
                    8 -> {
                        enqueueMove(intent)
                    }

                    // set spam
                    7 -> {
                        enqueueSetSpam(intent)
                    }

                    // folder list
                    21 -> {
                        // Lists folders for one account and passes Folder.Invalid.folderId as the
                        // folder argument, since the whole account is listed.
                        if (intent.hasExtra("ACCOUNT_ID")) {
                            val accountId =
                                intent.getLongExtra("ACCOUNT_ID", 0L)
                            queue.addToQueue(
                                factory.createListFolderOperation(
                                    ListFoldersOperationData(
                                        Folder.Invalid.folderId,
                                        accountId
                                    )
                                ),
                                true
                            )
                        } else {
                            val errorMessage =
                                "Unable to queue refresh folder list operation, missing required data in the provided intent"
                            throw OperationQueueException(errorMessage)
                        }
                    }

                    // refresh folder
                    80 -> {
                        if (intent.hasExtra("ACCOUNT_ID") && intent.hasExtra(
                                "FOLDER"
                            )
                        ) {
                            val accountId =
                                intent.getLongExtra("ACCOUNT_ID", 0L)
                            // A missing or unreadable FOLDER parcelable becomes Folder.Invalid,
                            // which the check below rejects with OperationQueueException.
                            val mailFolder = intent.getParcelableExtra<Folder>("FOLDER") ?: Folder.Invalid
                            when {
                                mailFolder.isInvalidFolder -> throw OperationQueueException(
                                    "Operation ignored the provided FOLDER_ID can't be refreshed by this operation"
                                )

                                else -> queue.addToQueue(
                                    factory.createRefreshFolderOperation(
                                        RefreshFolderOperationData(
                                            mailFolder.folderId,
                                            mailFolder.isVirtual,
                                            accountId
                                        )
                                    ),
                                    true
                                )
                            }
                        } else {
                            val errorMessage =
                                "Unable to queue refresh folder operation, missing required data in the provided intent"
                            throw OperationQueueException(errorMessage)
                        }
                    }

                    // list folders and refresh
                    81 -> {
                        if (intent.hasExtra("ACCOUNT_ID")) {
                            val accountId =
                                intent.getLongExtra("ACCOUNT_ID", 0L)
                            // The list is read as boxed Long values, and each one is then wrapped
                            // as a Folder.ImapFolder for the operation data.
                            val parcelableArrayList = IntentCompat.getParcelableArrayListExtra(
                                intent,
                                "FOLDER_ID_LIST",
                                Long::class.javaObjectType
                            )
                            queue.addToQueue(
                                factory.createListFolderAndRefreshOperation(
                                    ListFoldersAndRefreshOperationData(
                                        Folder.Invalid.folderId,
                                        accountId,
                                        (parcelableArrayList ?: throw OperationQueueException(
                                            "Unable to queue list folders and refresh operation, missing required data in the provided intent"
                                        )).map { Folder.ImapFolder(it) }
                                    )
                                ),
                                true
                            )
                        } else {
                            val errorMessage =
                                "Unable to queue refresh folder list operation, missing required data in the provided intent"
                            throw OperationQueueException(errorMessage)
                        }
                    }

                    // flagged
                    6 -> {
                        enqueueSetFlag(intent, Flag.FLAGGED)
                    }

                    // forwarded
                    31 -> {
                        enqueueSetFlag(intent, Flag.FORWARDED)
                    }

                    // answered
                    32 -> {
                        enqueueSetFlag(intent, Flag.ANSWERED)
                    }

                    // delete hidden mails in folder
                    38 -> {
                        // Deletes all hidden mails in one folder, or across the unified inbox.
                        // Plain emails are batched and sent through queueDeleteForMails, while
                        // every other message type is deleted one by one with skipMoveToTrash set
                        // to true.
                        if (intent.hasExtra("FOLDER_ID")) {
                            val folderId = intent.getLongExtra("FOLDER_ID", -123L)
                            val projection = listOf("_id", "mailType", "remote_mail_uid")
                            val authority = mailProviderClient.authority
                            val selectionHidden: String
                            val selectionArgsHidden: Array<String>
                            // For the unified inbox, hidden mails in Inbox- or Unknown-type
                            // folders are selected from the extended view, across accounts. Other
                            // folder ids query the plain mail table with isHidden=1 in that folder.
                            val isUnified = folderId == Folder.UnifiedInbox.folderId
                            val messages = when (isUnified) {
                                true -> {
                                    val modifiedProjection = QueryUtils.checkProjection(
                                        projection,
                                        listOf(
                                            "_id",
                                            "isHidden",
                                            "folderType"
                                        )
                                    )
                                    val uri = RoomMailProvider.getMailExtendedViewUri(authority)
                                    selectionHidden = "isHidden=? AND folderType IN (?,?)"
                                    selectionArgsHidden = arrayOf(
                                        1.toString(),
                                        FolderType.ImapFolder.Inbox.value.toString(),
                                        FolderType.ImapFolder.Unknown.value.toString()
                                    )
                                    mailProviderClient.getMails(
                                        uri,
                                        modifiedProjection,
                                        selectionHidden,
                                        selectionArgsHidden,
                                        null
                                    )
                                }

                                else -> {
                                    val projection = QueryUtils.checkProjection(
                                        projection,
                                        listOf(
                                            "_id",
                                            "isHidden",
                                            "folderId"
                                        )
                                    )
                                    val uri = RoomMailProvider.getMailUri(authority)
                                    selectionHidden = "isHidden=? AND folderId=?"
                                    selectionArgsHidden = arrayOf(1.toString(), folderId.toString())
                                    mailProviderClient.getMails(
                                        uri,
                                        projection,
                                        selectionHidden,
                                        selectionArgsHidden,
                                        null
                                    )
                                }
                            }
                            // A null cursor from the query skips the block entirely, so nothing is
                            // queued. A non-null cursor is closed once the block ends, even if it
                            // throws.
                            runAndClose(messages) { cursor ->
                                val messagesToDelete = ArrayList<Long>()
                                val parsedList = MailConverter.parseToList(cursor)
                                for (mail in parsedList) {
                                    val id = mail.mailType
                                    val messageId = mail.id
                                    // mailType strings that fromString maps to EMAIL are collected
                                    // for the batch. Every other value, including ads, is queued
                                    // at once as its own single-mail delete.
                                    if (MessageType.fromString(id) == MessageType.EMAIL) {
                                        Timber.d("delete hidden mail %s", messageId)
                                        messagesToDelete.add(messageId)
                                    } else {
                                        Timber.d("delete hidden Ad %s", messageId)
                                        enqueueDeleteForSingleMail(messageId, true)
                                    }
                                }
                                // The batch is queued after all per-item deletes.
                                // queueDeleteForMails looks the ids up again and routes them by
                                // folder (Spam/Trash deleted in place, others moved to Trash). An
                                // empty list skips the query and queues nothing.
                                queueDeleteForMails(messagesToDelete)
                            }
                        } else {
                            val errorMessage = "Unable to queue operation"
                            throw OperationQueueException(errorMessage)
                        }
                    }

                    // empty folder
                    39 -> {
                        enqueueEmptyFolder(intent)
                    }

                    else -> throw OperationQueueException("Unknown operation type")
                }
            }

            Timber.w("Queued operation successfully, operation type: $operationType")

        } catch (oqe: OperationQueueException) {
            // The extras dump is rebuilt separately for the log line and for the error breadcrumb.
            // The exception is not rethrown, so callers cannot tell that the enqueue failed.
            val msg = "Unable to queue operation, operation type: $operationType, data: ${createIntentExtrasString(
                intent
            )}"
            Timber.e(oqe, msg)

            val errorMessage = "Unable to queue operation, operation type: $operationType"
            val errorData = mapOf("intent-data" to createIntentExtrasString(intent))
            val errorBreadCrumb = GenericBreadcrumb(
                level = Level.ERROR,
                message = errorMessage,
                category = "Operation Queue",
                data = errorData
            )
            crashManager.addBreadcrumb(errorBreadCrumb)
        }
    }

    /**
     * Queues set-flag operations for the given flag. Local ids (a list, or a single MESSAGE_ID)
     * produce one operation per account. Uids with ACCOUNT_ID produce one operation for that
     * account. If neither form is present, no branch matches and nothing is queued.
     */
    fun enqueueSetFlag(intent: Intent, flag: Flag) {
        val newState: Boolean

        when {
            intent.hasExtra("MESSAGES_IDs") || intent.hasExtra("MESSAGE_ID") -> {
                val messages = when (intent.hasExtra(
                    "MESSAGES_IDs"
                )) {
                    true -> {
                        intent.getLongArrayExtra("MESSAGES_IDs")?.toList() ?: emptyList()
                    }

                    else -> {
                        // MESSAGE_ID is only reached when MESSAGES_IDs is absent, and its default
                        // of 0 is used only if the extra has the wrong type.
                        listOf(intent.getLongExtra("MESSAGE_ID", 0))
                    }
                }

                val messagesMap = splitMessagesByAccountAndFolder(messages)

                // NEW_STAR_STATE takes priority over NEW_UNREAD_STATE, and with neither the state
                // defaults to true. Example: NEW_UNREAD_STATE=false gives newState=true, meaning
                // the flag is set (mail marked read for SEEN).
                newState = when {
                    intent.hasExtra("NEW_STAR_STATE") -> // star state
                        intent.getBooleanExtra(
                            "NEW_STAR_STATE",
                            false
                        )

                    intent.hasExtra("NEW_UNREAD_STATE") -> // unread state (reverse logic)
                        !intent.getBooleanExtra(
                            "NEW_UNREAD_STATE",
                            false
                        )

                    else -> true
                }

                // Mails from every folder of an account are merged into one list, so each account
                // gets exactly one operation with Folder.Invalid.folderId as its folder.
                for ((accountId, messagesByFolder) in messagesMap) {
                    val messageList: MutableList<Mail> = ArrayList()

                    for (messagesEntry in messagesByFolder.entries) {
                        when (flag) {
                            // Example: marking read gives newState=true, so only mails with
                            // isUnread==true are kept. Mails already read are left out because
                            // their state would not change.
                            Flag.SEEN ->
                                // For the seen flag, only keep the mails whose state actually changes
                                messageList.addAll(
                                    messagesEntry.value.filter { mail -> mail.isUnread == newState }
                                )

                            else ->
                                // Otherwise don't filter the messages, but just add all of them to the list
                                messageList.addAll(messagesEntry.value)
                        }
                    }

                    val messageIds = messageList.map { mail -> mail.id }

                    queue.addToQueue(
                        factory.createSetFlagOperation(
                            SetFlagOperationData(
                                Folder.Invalid.folderId,
                                accountId,
                                messageIds,
                                flag,
                                newState
                            )
                        ),
                        true
                    )
                }
            }

            // The uid path applies no SEEN filtering. Every mail found for the given uids is
            // included, whatever its current unread state.
            intent.hasExtra("MESSAGES_UIDs") && intent.hasExtra(
                "ACCOUNT_ID"
            ) -> {
                val accountId = intent.getLongExtra("ACCOUNT_ID", -123L)
                val messageUids = intent.getStringArrayExtra("MESSAGES_UIDs")?.toList() ?: emptyList()
                val mails = mailProviderClient.getMails(accountId, messageUids, RoomMailProvider.MAIL_FULL_PROJECTION)

                // Same priority as above: star state first, then the inverted unread state, then
                // true.
                newState = when {
                    intent.hasExtra("NEW_STAR_STATE") -> // star state
                        intent.getBooleanExtra(
                            "NEW_STAR_STATE",
                            false
                        )

                    intent.hasExtra("NEW_UNREAD_STATE") -> // unread state (reverse logic)
                        !intent.getBooleanExtra(
                            "NEW_UNREAD_STATE",
                            false
                        )

                    else -> true
                }

                queue.addToQueue(
                    factory.createSetFlagOperation(
                        SetFlagOperationData(
                            Folder.Invalid.folderId,
                            accountId,
                            mails.map { mail -> mail.id },
                            flag,
                            newState
                        )
                    ),
                    true
                )
            }
        }
    }

    /**
     * Groups the local ids by account and folder, then calls queueSetSpamPerFolder once per
     * account. Without both MESSAGES_IDs and IS_SPAM it throws CommandException instead of
     * queuing.
     */
    suspend fun enqueueSetSpam(intent: Intent) {
        if (intent.hasExtra("MESSAGES_IDs") && intent.hasExtra("IS_SPAM")) {
            val isSpam = intent.getBooleanExtra("IS_SPAM", false)
            val messageList = intent.getLongArrayExtra("MESSAGES_IDs")
            val messagesByAccount = splitMessagesByAccountAndFolder(messageList!!.toList())
            messagesByAccount.forEach { (accountId, messagesGroupedByFolder) ->
                queueSetSpamPerFolder(messagesGroupedByFolder, accountId, isSpam)
            }
        } else {
            val errorMessage = "Unable to set spam operation, missing required data in the provided intent"
            throw CommandException(errorMessage)
        }
    }

    /**
     * Loads full mail rows for local ids and returns them as account id → folder id → mails.
     * Example: ids [1,2,3], where 1 and 2 are in account 10 folder 5 and 3 is in account 10 folder
     * 7, give {10: {5: [m1, m2], 7: [m3]}}. An empty input skips all queries and returns an empty
     * map.
     */
    private fun splitMessagesByAccountAndFolder(messages: List<Long>): Map<Long, Map<Long, List<Mail>>> {
        val authority = mailProviderClient.authority
        val selection = when {
            messages.isEmpty() -> emptyList()
            else -> {
                var cursor: MergeCursor? = null
                try {
                    val projection = RoomMailProvider.MAIL_FULL_PROJECTION.toTypedArray()
                    val uri = RoomMailProvider.getMailExtendedViewUri(authority)
                    // The ids go through QueryUtils.selectWithInClauseAppending, which runs the
                    // _id IN query through the lambda below and returns its results as one
                    // MergeCursor.
                    cursor = QueryUtils.selectWithInClauseAppending(
                        messages.map { it.toString() },
                        "_id",
                        null
                    ) { queryParams ->
                        mailProviderClient.getMails(
                            uri,
                            projection,
                            queryParams.selection,
                            queryParams.selectionArgs,
                            null
                        )
                    }

                    // Fall back to the plain mail table if the extended view has no rows
                    if (cursor!!.count == 0) {
                        // The first cursor is closed before the variable is replaced, because the
                        // finally block below closes only the cursor the variable holds at that
                        // point.
                        Io.closeQuietly(cursor)
                        cursor = QueryUtils.selectWithInClauseAppending(
                            messages.map { it.toString() },
                            "_id",
                            null
                        ) { queryParams ->
                            mailProviderClient.getMails(
                                RoomMailProvider.getMailUri(authority),
                                projection,
                                queryParams.selection,
                                queryParams.selectionArgs,
                                null
                            )
                        }
                    }

                    // The parsed list becomes the value of the when expression, and the cursor is
                    // closed in finally only after parsing has finished.
                    MailConverter.parseToList(cursor)
                } finally {
                    Io.closeQuietly(cursor)
                }
            }
        }

        // LinkedHashMap keeps accounts in the order their first mail appears in the query result,
        // so operations are queued in that same order.
        val messagesByAccount: MutableMap<Long, ArrayList<Mail>> = LinkedHashMap()

        selection.forEach { mail ->
            messagesByAccount.getOrPut(mail.accountId) { ArrayList() }
                .add(mail)
        }
        val messagesByAccountAndFolder = LinkedHashMap<Long, Map<Long, List<Mail>>>()

        val accountsAndMessages: Iterator<Map.Entry<Long, ArrayList<Mail>>> =
            messagesByAccount.iterator()

        while (accountsAndMessages.hasNext()) {
            val (key, value) = accountsAndMessages.next()
            // Within each account, folders are grouped in first-seen order too, and each mail
            // keeps its position from the cursor.
            val messagesGroupedByFolder: MutableMap<Long, ArrayList<Mail>> =
                LinkedHashMap()

            value.forEach { mail ->
                messagesGroupedByFolder.getOrPut(mail.folderId) { ArrayList() }
                    .add(mail)
            }

            messagesByAccountAndFolder[key] = messagesGroupedByFolder
        }
        return messagesByAccountAndFolder
    }

    /**
     * Runs block on a cursor and then closes it, whether block returns or throws. A null cursor is
     * treated as nothing to do, and block is never called.
     */
    private suspend fun runAndClose(cursor: BetterCursor?, block: suspend (BetterCursor) -> Unit) {
        if (cursor == null) {
            return
        }
        try {
            block(cursor)
        } finally {
            Io.closeQuietly(cursor)
        }
    }

}
