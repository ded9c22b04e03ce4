/*
 * MailSyncer builds three FolderSync strategies once in init, stores them under string keys, and
 * hands each call on to one of them. sync, preSync and loadMore each first turn the Account into a
 * MailSyncAccount. A virtual folder then goes to the smart-folder sync, while an IMAP folder is
 * looked up in the folder repository and routed by its stored FolderType. The map is written only
 * in init, so the non-null lookups below depend on the three keys set there. An IMAP folder with
 * no stored MailFolder is skipped, and preSync reports false for it.
 */
package com.meltarix.portal.core.restmail.sync

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SmartFolderSync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Routes the synchronization of a folder to the matching [FolderSync].
 */
class MailSyncer(
    val folderRepository: FolderRepository,
    mailRepository: MailRepository,
    mailSyncRepository: MailSyncRepository,
    context: Context,
    tracker: Tracker,
    exceptionHandler: MailSyncExceptionHandler,
    draftOperationEnqueuer: DraftOperationEnqueuer,
    searchRequestExecutor: SearchRequestExecutor,
    featureManager: FeatureManager,
    draftRepo: DraftRepo,
    crashManager: CrashManager,
    messageNotificationManager: MessageNotificationManager,
    mailQuotaRepo: MailQuotaRepo,
    commandFactory: CommandFactory,
    textBodyDownloader: TextBodyDownloader,
    monitoring: Monitoring,
    pushProblemTracker: PushProblemTracker,
    syncChangeSetCalculator: SyncChangeSetCalculator,
    restMessageHeaderPersister: RestMessageHeaderPersister,
    private val virtualFolderRepository: VirtualFolderRepository,
    preferences: Preferences,
    mailSyncModuleAdapterLazy: Lazy<MailSyncModuleAdapter>,
    downloadSmartFolderMessagesHeadersCommandLazy: Lazy<DownloadSmartFolderMessagesHeadersCommand>,
    getSmartFolderMessageIdsCommandLazy: Lazy<GetSmartFolderMessageIdsCommand>,
    dispatcher: CoroutineDispatcher,
    private val oneInboxSupportProvider: OneInboxSupportProvider
) {
    /**
     * Filled once in init under BASE_FOLDER, DRAFT_FOLDER and VIRTUAL_FOLDER. Every read below
     * uses !!, so a key read anywhere must be one of those three.
     */
    private val folderSyncs = mutableMapOf<String, FolderSync>()

    init {
        // shared by the base and the draft folder sync
        val syncPreferences = SyncPreferences(context)
        folderSyncs[BASE_FOLDER] = BaseFolderSync(
            restMessageHeaderPersister,
            messageNotificationManager,
            folderRepository,
            mailRepository,
            syncPreferences,
            commandFactory,
            syncChangeSetCalculator,
            exceptionHandler,
            searchRequestExecutor,
            textBodyDownloader,
            pushProblemTracker,
            monitoring,
            preferences,
            dispatcher
        )
        folderSyncs[DRAFT_FOLDER] = DraftSync(
            restMessageHeaderPersister,
            messageNotificationManager,
            syncPreferences,
            commandFactory,
            mailRepository,
            folderRepository,
            syncChangeSetCalculator,
            exceptionHandler,
            draftOperationEnqueuer,
            searchRequestExecutor,
            draftRepo,
            crashManager,
            mailQuotaRepo,
            textBodyDownloader,
            pushProblemTracker,
            preferences,
            monitoring,
            dispatcher
        )

        // The Lazy providers are resolved here, while MailSyncer is being constructed, so their
        // objects are created at that point rather than on the first virtual-folder sync.
        val mailSyncModuleAdapter: MailSyncModuleAdapter = mailSyncModuleAdapterLazy.get()
        val downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand =
            downloadSmartFolderMessagesHeadersCommandLazy.get()
        val getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand = getSmartFolderMessageIdsCommandLazy.get()

        // Unlike the other two syncs, this one gets its own new SyncPreferences and runs on
        // Dispatchers.IO instead of the injected dispatcher.
        folderSyncs[VIRTUAL_FOLDER] =
            SmartFolderSync(
                mailSyncRepository,
                SyncPreferences(context),
                syncChangeSetCalculator,
                virtualFolderRepository,
                restMessageHeaderPersister,
                mailSyncModuleAdapter,
                downloadSmartFolderMessagesHeadersCommand,
                getSmartFolderMessageIdsCommand,
                Dispatchers.IO
            )
    }

    /**
     * A virtual folder goes straight to the smart-folder sync without a repository lookup. Any
     * other Folder is treated as an ImapFolder, and if it has no stored MailFolder nothing
     * happens.
     */
    suspend fun loadMore(account: Account, folder: Folder) {
        // The !! on mUuid throws when the account has no uuid, before any folder work starts.
        val mailSyncAccount = MailSyncAccount(account.accountId, account.mUuid!!)
        if (folder is Folder.VirtualFolder) {
            folderSyncs[VIRTUAL_FOLDER]!!.loadMore(mailSyncAccount, folder)
            return
        }
        val mailFolder = folderRepository.getMailFolder(folder as Folder.ImapFolder)
        mailFolder?.let {
            val sync = provideSuitableFolderSync(it.type)
            sync.loadMore(mailSyncAccount, folder)
        }
    }

    /**
     * Takes only the first emission of the account's virtual-folder flow as a snapshot, drops
     * nulls, then syncs each remaining folder in turn. Each sync finishes before the next one
     * starts. Example: with folders of type General and UndefinedSmartFolder plus one non-smart
     * folder, only the General one is synced.
     */
    internal suspend fun loadOneInboxFolders(account: MailSyncAccount) {
        virtualFolderRepository.dao()
            .getVirtualFoldersFlow(account.accountUuid)
            .first()
            .filterNotNull()
            .filter {
                // UndefinedSmartFolder has to be excluded separately because it still passes the
                // is SmartFolder check.
                it.virtualFolderType is FolderType.SmartFolder &&
                    it.virtualFolderType != FolderType.SmartFolder.UndefinedSmartFolder
            }.forEach { folder ->
                folderSyncs[VIRTUAL_FOLDER]!!.sync(account, folder.toVirtualFolder())
            }
    }

    /**
     * Returns whatever the chosen sync's preSync reports. It returns false when an IMAP folder has
     * no stored MailFolder, so callers can tell that no sync applies.
     */
    suspend fun preSync(account: Account, folder: Folder): Boolean {
        Timber.v("preSync started for folder %s", folder)
        val mailSyncAccount = MailSyncAccount(account.accountId, account.mUuid!!)

        if (folder is Folder.VirtualFolder) {
            return folderSyncs[VIRTUAL_FOLDER]!!.preSync(mailSyncAccount)
        }

        // Same IMAP lookup as in loadMore and sync. Routing depends on the stored MailFolder's
        // type, not on the Folder passed in.
        val mailFolder = folderRepository.getMailFolder(folder as Folder.ImapFolder)
        return mailFolder?.let {
            val sync = provideSuitableFolderSync(it.type)
            sync.preSync(mailSyncAccount)
        } ?: return false
    }

    /**
     * Only Drafts maps to the draft sync. Every listed type and the else branch give the base
     * sync. Example: Sent gives the base sync, and Drafts gives the draft sync.
     */
    internal fun provideSuitableFolderSync(type: FolderType): FolderSync {
        Timber.v("provideSuitableFolderSync %s", type)
        return when (type) {
            FolderType.ImapFolder.Archive,
            FolderType.ImapFolder.Default,
            FolderType.ImapFolder.Inbox,
            FolderType.ImapFolder.Sent,
            FolderType.ImapFolder.Spam,
            FolderType.ImapFolder.Trash,
            FolderType.ImapFolder.Unknown,
            FolderType.Special.UnifiedInbox,
            -> folderSyncs[BASE_FOLDER]!!

            FolderType.ImapFolder.Drafts -> folderSyncs[DRAFT_FOLDER]!!
            else -> folderSyncs[BASE_FOLDER]!!
        }
    }

    /**
     * For a virtual folder, nothing happens unless the repository holds an entry for it. If One
     * Inbox is supported for the account and that entry is General, all of the account's defined
     * smart folders are synced instead of just this one. Otherwise only this folder goes to the
     * smart-folder sync. The Folder passed in is handed to it, not the repository entry.
     */
    suspend fun sync(account: Account, folder: Folder) {
        val mailSyncAccount = MailSyncAccount(account.accountId, account.mUuid!!)
        if (folder is Folder.VirtualFolder) {
            virtualFolderRepository.getVirtualFolder(folder)?.let {
                if (oneInboxSupportProvider.isSupported(account) &&
                    it.virtualFolderType is FolderType.SmartFolder.General
                ) {
                    loadOneInboxFolders(mailSyncAccount)
                } else {
                    folderSyncs[VIRTUAL_FOLDER]!!.sync(mailSyncAccount, folder)
                }
            }
            // Returns in every virtual case so a VirtualFolder never reaches the ImapFolder cast
            // below.
            return
        }
        // The MailFolder found here only picks the strategy. The sync itself receives the original
        // ImapFolder.
        val mailFolder = folderRepository.getMailFolder(folder as Folder.ImapFolder)
        mailFolder?.let {
            val sync = provideSuitableFolderSync(it.type)
            sync.sync(mailSyncAccount, folder)
        }
    }

    /**
     * These keys are used only inside this class to index folderSyncs, so their string values only
     * need to be distinct.
     */
    private companion object {
        const val BASE_FOLDER: String = "base_folder"
        const val DRAFT_FOLDER: String = "draft_folder"
        const val VIRTUAL_FOLDER: String = "virtual_folder"
    }
}
