/*
 * Bridges the track-and-trace module to the app's mail stack: each account id or uuid the module
 * passes in is resolved through the lazily obtained AccountManager, and its mail actions become
 * queued persistent commands, searches, text-body downloads or order-ad inserts. Network
 * communicators are created on demand and kept in a per-account map owned by the
 * MailCommunicatorProvider, so repeated calls for one account share an instance.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceNetworkCommunicator
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.SearchRepo

import dagger.Lazy

import kotlinx.coroutines.runBlocking

import timber.log.Timber

@Suppress("FunctionName", "LongParameterList")
class TrackAndTraceAdapter(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderManager: FolderManager,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val textBodyDownloader: TextBodyDownloader,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val accountManagerLazy: Lazy<AccountManager>
) : TrackAndTraceModuleAdapter {

    /**
     * Only queues the deletion; the mails are removed later when the persistent command runs, not
     * before this returns.
     */
    override fun deleteMailsByUid(accountId: Long, uids: List<String>) {
        persistentCommandEnqueuer.deleteMails(accountId, uids.toTypedArray())
    }

    @Throws(RequestException::class)
    override fun getTrackAndTraceCommunicator(
        accountUuid: String
    ): TrackAndTraceNetworkCommunicator {
        // The resolved account id object, not the uuid string, is the cache key below.
        val accountId = accountManagerLazy.get().getAccount(accountUuid).accountId
        val trackAndTraceV3NetworkCommunicator = mailCommunicatorProvider.accountsToTrackAndTraceV3NetworkCommunicator
        // One cached communicator per account
        var communicator = trackAndTraceV3NetworkCommunicator[accountId]
        if (communicator == null) {
            // Built from the account's own network communicator plus the provider's shared context
            // and OkHttp client, then stored so later calls for this account skip construction.
            communicator = TrackAndTraceNetworkCommunicator(
                mailCommunicatorProvider.applicationContext,
                mailCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                mailCommunicatorProvider.okHttpClient
            )
            trackAndTraceV3NetworkCommunicator[accountId] = communicator
        }
        return communicator
    }

    override suspend fun handleOrderAds(accountId: String) {
        val account = accountManagerLazy.get().getAccount(accountId)
        // All three InboxAdAccount fields come from the same resolved account id: its uuid, the id
        // itself, and its database id.
        val inboxAdAccount =
            InboxAdAccount(account.accountId.uuid, account.accountId, account.accountId.databaseId)
        inboxAdDbInserter.handleOrderAds(inboxAdAccount)
    }

    @Throws(
        RequestException::class,
        InterruptedException::class
    )
    /**
     * Blocks the calling thread until both the search and the body download have finished. A
     * CommandException raised during lookup or search reaches the caller as a RequestException.
     */
    override fun searchAndPersistMailsByUids(accountUuid: String, uids: ArrayList<String>) {
        try {
            val account = accountManagerLazy.get().getAccount(accountUuid)
            runBlocking {
                searchRepo.search(uids, account.accountId.databaseId)
                downloadMessagesTextBody(account.accountId.uuid, uids)
            }
        } catch (ex: CommandException) {
            throw RequestException(ex, "CommandException")
        }
    }

    /**
     * Failures here are logged and swallowed, so a missing preview never fails the search call
     * that triggers it.
     */
    private suspend fun downloadMessagesTextBody(accountUuid: String, uids: ArrayList<String>) {
        try {
            // Each uid becomes a relative path, for example uid 42 becomes ../../Mail/42.
            val inboxUids = uids.map { uid -> "../../Mail/$uid" }
            textBodyDownloader.download(accountUuid, inboxUids)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    override fun setFavoriteState(accountId: Long, isFavorite: Boolean, id: Long) {
        // toggleStar takes the message id before the flag, the reverse of this method's parameter
        // order.
        persistentCommandEnqueuer.toggleStar(accountId, id, isFavorite)
    }

    override suspend fun undoMailDeletion(accountId: Long, uids: List<String>, ids: List<String>) {
        var defaultFolder = folderManager.getDefaultFolder(accountId)
        val defaultGeneralFolder = folderManager.getFolderForType(accountId, FolderType.SmartFolder.General)
        // When the default folder is the General smart folder, the IMAP inbox is used as the
        // restore target instead.
        if (defaultFolder == defaultGeneralFolder) {
            defaultFolder = folderManager.getFolderForType(
                accountId,
                FolderType.ImapFolder.Inbox
            )
        }

        val folderId = defaultFolder.folderId
        val uidsArray = uids.toTypedArray<String>()
        // A unified-inbox target only logs a warning and moves nothing, yet the mails are still
        // unhidden below.
        if (folderId == Folder.UnifiedInbox.folderId) {
            Timber.w("move selected messages failed, incorrect parameters")
        } else {
            persistentCommandEnqueuer.moveMessage(accountId, folderId, uidsArray)
        }

        // The queued deletion hid the mails; as the queue does when a deletion fails, they are
        // shown again. An empty uid list queries nothing.
        val mailProviderClient = MailProviderClient(mailCommunicatorProvider.applicationContext)
        val mails = mailProviderClient.getMails(accountId, uids, RoomMailProvider.MAIL_FULL_PROJECTION)
        // The rows are fetched by uid to get their numeric ids, which are passed on as strings
        // with hidden set to 0.
        mailProviderClient.setMessageHidden(0, mails.map { it.id.toString() })
    }
}
