/*
 * Changes one flag (seen, flagged, answered or forwarded) on a set of mails for a REST account,
 * and keeps local counts in step with the change. preQueueStep first applies data.newState to the
 * local database: mail rows, unread counts of IMAP and virtual folders, Favorites counts, and
 * virtual-folder cross references. onExecute then sends the change to the server through
 * SetFlagRestCommand and maps a QueueException to FAILED or RETRY. For a FAILED result, onError
 * applies the inverse state locally to undo the earlier changes. For the seen flag it also pushes
 * an error message to the user.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.queue.checkException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.operationqueue.persistence.Flag
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessage
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The setFlagData argument is handed to Operation and is read as data throughout. The account id,
 * mail ids, flag and newState all come from it.
 */
class SetFlagOperation internal constructor(

    private val widgetNotifier: WidgetNotifier,

    setFlagData: SetFlagOperationData,

    private val messageDispatcher: AppMessageDispatcher,

    private val mailProviderClient: MailProviderClient,

    private val folderRepository: FolderRepository,

    commandsProvider: CommandsProvider,

    private val preferences: Preferences,

    private val virtualFolderCountHelper: VirtualFolderCountHelper,

    private val mailRepository: MailRepository,

    private val virtualFolderRepository: VirtualFolderRepository,

    private val trackAndTraceRepo: TrackAndTraceRepo,

    folderCountsUpdater: FolderCountsUpdater

) : Operation<SetFlagOperationData>(setFlagData) {

    companion object {

        /**
         * Counts the unread mails whose starred state differs from newFlagState, because only
         * those move into or out of Favorites. The sign is positive when starring and negative
         * when unstarring, and reverse flips it. Example: three mails, two unstarred and unread
         * and one starred, with newFlagState true, gives +2. With newFlagState false, only the
         * starred mail is counted, and only if it is unread.
         */
        fun computeFavoritesFolderUnreadCountDiff(
            mails: List<Mail>,
            newFlagState: Boolean,
            reverse: Boolean
        ): Int {

            val opposite = !newFlagState

            var unreadCountDiff = mails.count { mail ->
                val filterMail = if (newFlagState) !mail.isStarred else mail.isStarred
                filterMail && mail.isUnread
            }

            if (opposite xor reverse) unreadCountDiff *= -1

            return unreadCountDiff
        }

        /**
         * With newFlagState true the result is the number of mails not yet starred. With false it
         * is minus the number already starred. Example: five mails, two of them starred, give +3
         * for true and -2 for false. reverse negates the result.
         */
        fun computeFavoritesFolderTotalCountDiff(
            mails: List<Mail>,
            newFlagState: Boolean,
            reverse: Boolean
        ): Int {

            val newCount = mails.count { it.isStarred }

            var newSizeDiff = when (newFlagState) {
                true -> mails.size - newCount
                false -> -newCount
            }

            if (reverse) newSizeDiff *= -1

            return newSizeDiff
        }
    }

    /**
     * Gathers IMAP folder unread-count writes inside adaptUnreadCountOptimistically. Its list is
     * replaced at the start of each call and committed at the end.
     */
    private val batchOperation = MailProviderBatchOperation()

    override suspend fun onExecute(): OperationResult {

        // A missing account fails the operation outright, with no retry.
        val account = preferences.getAccount(data.accountId)
            ?: return OperationResult.FAILED("Account is null")

        try {

            // Only rows whose mailType is "email" are sent, and they are identified to the server
            // by uid rather than by local id.
            val mails = mailProviderClient.getMails(data.mailIds, RoomMailProvider.MAIL_FULL_PROJECTION)
                .asSequence()
                .filter { it.mailType == "email" }
                .map { it.uid }
                .toList()
                .toTypedArray()

            // If no mail qualifies, the server is not contacted and the operation still reports
            // SUCCESS.
            if (mails.isNotEmpty()) {

                // data.flag must be non-null here. The NullPointerException from !! is not caught
                // by the QueueException handler below.
                val command = SetFlagRestCommand(
                    account.mUuid,
                    mails,
                    data.flag!!,
                    data.newState
                )

                val result = command.doCommand()
                // A partial success still returns SUCCESS. The user only gets an informational
                // message, and no local state is rolled back.
                if (result == CommandResult.PARTIAL_SUCCESS) {

                    messageDispatcher.publish(
                        data.accountId,
                        R.string.operation_queue_operation_partially_failed_info_message
                    )
                }
            }

            return OperationResult.SUCCESS()

        } catch (queueException: QueueException) {
            // A permanent failure yields FAILED, and only FAILED makes onError roll back the
            // optimistic local changes.
            if (queueException.isPermanentFailure) {
                return OperationResult.FAILED(exception = queueException)
            } else {
                // waitForInternet is decided by checkException on the underlying cause, so the
                // retry can be held until a network connection exists.
                return OperationResult.RETRY(exception = queueException, waitForInternet = checkException(queueException.cause))
            }
        }
    }

    override suspend fun onError(result: OperationResult) {

        Timber.w(result.exception,"Operation failed")

        // RETRY and other results are only logged, so the optimistic local state stays in place
        // while a retry is pending.
        if (result is OperationResult.FAILED) {
            when (data.flag) {

                Flag.SEEN -> {

                    // Passes the inverse state to undo the unread counts and mail unread states.
                    // Cross references removed from the Unread folder are not restored.
                    adaptUnreadCountOptimistically(!data.newState)

                    val reason = result.exception
                    val operation = when {
                        data.newState -> R.plurals.operation_queue_operation_mark_read
                        else -> R.plurals.operation_queue_operation_mark_unread
                    }
                    // Any QueueException is reported as a server error; every other exception, or
                    // none, is reported as a network error.
                    val serverError = reason is QueueException
                    val cause = when (serverError) {
                        true -> R.string.operation_queue_server_error
                        false -> R.string.operation_queue_network_error
                    }

                    // error message for the user, only when there are mails affected
                    val mailCount = data.mailIds.size
                    if (mailCount != 0) {
                        val context = messageDispatcher.context
                        // mailCount picks the plural form of the template and of each inserted
                        // phrase. For example, one mail gives singular wording throughout.
                        val message = context.resources.getQuantityString(
                            R.plurals.operation_queue_error_template,
                            mailCount,
                            context.resources.getQuantityString(R.plurals.operation_queue_subject_mail, mailCount),
                            context.resources.getQuantityString(operation, mailCount),
                            context.getString(cause),
                            context.getString(R.string.operation_queue_user_action_retry_later)
                        )
                        // A blank result throws IllegalArgumentException instead of showing an
                        // empty message.
                        require(message.isNotBlank()) { "The message string can't be an empty string" }
                        messageDispatcher.messageStream.onNext(
                            AppMessage(data.accountId, AppMessageCategory.ERROR, message)
                        )
                    }
                }

                Flag.FLAGGED -> {

                    // These rows already carry the starred state written by preQueueStep, so
                    // computing diffs toward !newState yields exactly the amounts needed to undo
                    // the Favorites counts.
                    val mails = mailProviderClient.getMails(
                        data.mailIds,
                        RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
                    )

                    val unreadCountDiff = computeFavoritesFolderUnreadCountDiff(
                        mails,
                        !data.newState,
                        false
                    )
                    val totalCountDiff =
                        computeFavoritesFolderTotalCountDiff(mails, !data.newState, false)

                    // Restores the previous starred state, then notifies observers of the starred
                    // URI through the content resolver and the repository.
                    mailRepository.updateMailStarredStates(data.mailIds, !data.newState)

                    val starredUri = RoomMailProvider.getMailStarredUri(mailRepository.authority)
                    mailRepository.context.contentResolver.notifyChange(starredUri, null)

                    mailRepository.notifyMailStarredStateExtended()

                    recalculateFolderCountsInVirtualFavorites(unreadCountDiff, totalCountDiff)
                    // Passing true always takes the removal branch, so the mails' Favorites cross
                    // references are removed whichever way the flag was being changed.
                    adaptXrefsForFavoriteFolder(true)

                    // Requires roomDatabaseComponent to be initialised; otherwise !! throws.
                    DatabaseModule.roomDatabaseComponent!!.provideDatabaseModuleAdapterProvider.get()
                        .notifyUri(starredUri)
                }

                Flag.ANSWERED -> {

                    // Only the first mail id is reverted, and an empty mailIds list makes first()
                    // throw NoSuchElementException.
                    mailRepository.mailDao.updateMailAnsweredState(
                        data.mailIds.first(),
                        !data.newState
                    )
                }

                Flag.FORWARDED -> {

                    mailRepository.mailDao.updateMailForwardedState(
                        data.mailIds.first(),
                        !data.newState
                    )
                }

                else -> Timber.e("Somebody passed wrong flag for rest account to be set")
            }
        }
    }

    /**
     * Looks up the account's Favorites virtual folder and its stored record, and returns quietly
     * if either is missing. Each count is written only when its diff is non-zero and the new value
     * is not negative. A negative result skips the write instead of clamping: unread 1 with a diff
     * of -2 gives -1, so nothing is stored.
     */
    private suspend fun recalculateFolderCountsInVirtualFavorites(
        unreadCountDiff: Int,
        totalCountDiff: Int
    ) {

        val favoritesVirtual = virtualFolderRepository.getVirtualFolder(
            data.accountId,
            FolderType.Filter.Favorites
        ) ?: return

        val favoritesVirtualSource =
            virtualFolderRepository.getVirtualFolder(favoritesVirtual) ?: return

        val totalCount = favoritesVirtualSource.totalMailCount + totalCountDiff
        val unreadCount = favoritesVirtualSource.unreadCount + unreadCountDiff

        if (unreadCount >= 0 && unreadCountDiff != 0) {
            virtualFolderRepository.dao()
                .updateFolderUnreadCount(favoritesVirtualSource.toVirtualFolder().folderId, unreadCount)
        }

        if (totalCount >= 0 && totalCountDiff != 0) {
            virtualFolderRepository.dao()
                .updateTotalMailCount(favoritesVirtualSource.toVirtualFolder().folderId, totalCount)
        }
    }

    override val type: OperationType
        get() = MailOperations.SET_FLAG

    /**
     * runBlocking blocks the calling thread until every local update below has finished, so the
     * optimistic state is in place before this method returns.
     */
    override fun preQueueStep() {

        runBlocking {

            mailRepository.let { mailRepo ->
                when (data.flag) {

                    Flag.SEEN -> {

                        // Writes the unread states and folder counts first; the Unread-folder
                        // cross references are then removed only when the mails were marked read.
                        adaptUnreadCountOptimistically(data.newState)
                        adaptXrefsForUnreadFolder()
                    }

                    Flag.FLAGGED -> {

                        // These rows are read before updateMailStarredStates, so the diffs reflect
                        // the state before the change.
                        val mails = mailProviderClient.getMails(
                            data.mailIds,
                            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
                        )

                        val unreadCountDiff = computeFavoritesFolderUnreadCountDiff(
                            mails,
                            data.newState,
                            false
                        )
                        val totalCountDiff =
                            computeFavoritesFolderTotalCountDiff(mails, data.newState, false)

                        mailRepo.updateMailStarredStates(data.mailIds, data.newState)

                        val starredUri = RoomMailProvider.getMailStarredUri(mailRepo.authority)
                        mailRepo.context.contentResolver.notifyChange(starredUri, null)

                        mailRepo.notifyMailStarredStateExtended()

                        recalculateFolderCountsInVirtualFavorites(unreadCountDiff, totalCountDiff)
                        // With false, cross references are removed only when data.newState is
                        // false, that is when unstarring.
                        adaptXrefsForFavoriteFolder(false)

                        DatabaseModule.roomDatabaseComponent!!.provideDatabaseModuleAdapterProvider.get()
                            .notifyUri(starredUri)
                    }

                    Flag.ANSWERED -> {

                        // Only the first id is updated, matching the rollback in onError.
                        mailRepo.mailDao.updateMailAnsweredState(
                            data.mailIds.first(),
                            data.newState
                        )
                    }

                    Flag.FORWARDED -> {

                        mailRepo.mailDao.updateMailForwardedState(
                            data.mailIds.first(),
                            data.newState
                        )
                    }

                    else -> Timber.e("Somebody passed wrong flag for rest account to be set")
                }
            }
        }
    }

    /**
     * Builds the per-folder deltas, which also writes the mails' unread states, and then applies
     * them. IMAP folders go through the shared batch, while virtual folders are written
     * immediately through the DAO. Either way, a folder missing from its repository is skipped,
     * and the new count is clamped at zero. Example: unread 2 with a delta of -3 stores 0.
     */
    private suspend fun adaptUnreadCountOptimistically(
        newState: Boolean
    ) {
        // This local shadows the mailRepository property within the method and refers to
        // virtualFolderRepository.
        val mailRepository = virtualFolderRepository

        // start from an empty batch
        batchOperation.roomBatchOperations = ArrayList()

        val imapFolderCounts = createFolderMapForUnreadCount(newState)

        for ((folder, diffCount) in imapFolderCounts) {

            when (folder) {
                is Folder.ImapFolder -> {
                    val folderFromRepo = folderRepository.getMailFolder(folder)

                    if (folderFromRepo != null) {

                        val newCount = folderFromRepo.unreadCount + diffCount
                        batchOperation.updateFolderUnreadCount(folder.folderId, when {
                            (newCount < 0) -> 0
                            else -> newCount
                        })
                    }
                }
                is Folder.VirtualFolder -> {
                    val virtualFolder =
                        mailRepository.getVirtualFolder(folder)

                    if (virtualFolder != null) {
                        val newCount = virtualFolder.unreadCount + diffCount
                        mailRepository.dao().updateFolderUnreadCount(folder.folderId, when {
                            (newCount < 0) -> 0
                            else -> newCount
                        })
                    }
                }
            }

        }

        batchOperation.commit()
    }

    /**
     * Does nothing when the account has no Unread virtual folder, and the flag must be SEEN or
     * require throws.
     */
    private suspend fun adaptXrefsForUnreadFolder() {

        virtualFolderRepository.getVirtualFolder(
            data.accountId,
            FolderType.Filter.Unread
        )?.let { virtualFolder ->
            require(data.flag == Flag.SEEN)
            when {
                data.newState -> {
                    // mails were marked as read, remove them from unseen folder
                    virtualFolderRepository.mailVirtualFolderXRefDao()
                        .removeXrefsFor(virtualFolder.folderId, data.mailIds)
                }

                else -> {
                    // mails were marked as unread - they are probably back in the unseen folder, hopefully no xrefs need to be removed
                }
            }
        }
    }

    /**
     * Removal happens when the mails are being unstarred or when newFlaggedState is true. The flag
     * must be FLAGGED, and a missing Favorites folder makes this a no-op.
     */
    private suspend fun adaptXrefsForFavoriteFolder(newFlaggedState: Boolean) {

        virtualFolderRepository.getVirtualFolder(
            data.accountId,
            FolderType.Filter.Favorites
        )?.let { virtualFolder ->
            require(data.flag == Flag.FLAGGED)
            when {
                !data.newState || newFlaggedState -> {
                    // mails were marked as unflagged, remove them from flagged folder
                    virtualFolderRepository.mailVirtualFolderXRefDao()
                        .removeXrefsFor(virtualFolder.folderId, data.mailIds)
                }

                else -> {}
            }
        }
    }

    /**
     * Besides returning the folder deltas, this writes each mail's unread state, recalculates
     * track-and-trace unread counts and notifies each mail's URI.
     */
    private suspend fun createFolderMapForUnreadCount(
        newState: Boolean
    ): HashMap<Folder, Int> {

        val imapFolderCount = HashMap<Folder, Int>()

        // The ids are processed in chunks of at most 950 per DAO call. The stored unread state is
        // !newState, so marking seen clears unread.
        data.mailIds.chunked(950).forEach { mailRepository.mailDao.updateMailUnreadStateByIds(it, !newState) }

        val uids = data.mailIds.chunked(950).flatMap { mailRepository.mailDao.getMailUidsByIds(it).orEmpty() }
        // The prefixes are stripped so the callback can rebuild them: "../../Mail/abc" becomes
        // "abc", and the lambda queries "../../Mail/abc" again. A null query result counts as 0.
        val cleanedUids = uids.map { it.replace("../", "").replace("Mail/", "") }

        trackAndTraceRepo.recalculateUnreadCounts(ArrayList(cleanedUids)) { ids ->
            mailRepository.mailDao.getUnreadCount(ids.map { "../../Mail/$it" })?.size ?: 0
        }

        // Ids with no stored mail are skipped and contribute nothing to the map.
        data.mailIds.forEach { mailId ->

            val mail = mailProviderClient.getMail(mailId) ?: return@forEach

            val authority = RoomMailProvider.getAuthority(widgetNotifier.context)
            val singleMailUri = RoomMailProvider.getSingleMailUri(mailId, authority)
            DatabaseModule.roomDatabaseComponent!!.provideDatabaseModuleAdapterProvider.get().notifyUri(singleMailUri)
            val mapFolder = folderRepository.getMailFolder(Folder.ImapFolder(mail.folderId))

            // IMAP FOLDERS:
            // Update folder count for imap folder.
            val folder = mapFolder
            if (folder != null) {
                // The Unread filter folder is added to the related virtual folders when it exists
                // and is not already listed, so its count is adjusted along with the mail's IMAP
                // folder.
                val cachedRelatedVirtualFolders = virtualFolderCountHelper
                    .getRelatedVirtualFoldersCombined(mail.id, folder.type)

                val mutableRelatedVirtualFolders = cachedRelatedVirtualFolders.toMutableList()

                val unseenFilterVirtualFolder = virtualFolderRepository.getVirtualFolder(
                    data.accountId,
                    FolderType.Filter.Unread
                )

                if (unseenFilterVirtualFolder != null &&
                    (mutableRelatedVirtualFolders.isEmpty() || mutableRelatedVirtualFolders.none {
                            it == unseenFilterVirtualFolder
                        })
                ) {
                    mutableRelatedVirtualFolders.add(unseenFilterVirtualFolder)
                }

                // Each mail contributes -1 when it is marked read and +1 when it is marked unread,
                // applied to its IMAP folder and every related virtual folder.
                FolderCountsUpdater.updateFolderCountMap(
                    imapFolderCount,
                    folder.toImapFolder(),
                    mutableRelatedVirtualFolders,
                    if (newState) -1 else 1
                )
            }
        }

        // The map is keyed by Folder, so both IMAP and virtual folders share it, and
        // adaptUnreadCountOptimistically tells them apart by type.
        return imapFolderCount
    }
}
