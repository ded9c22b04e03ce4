/*
 * Provides the app's mail storage operations on top of a Room mail DAO and a
 * mail-to-virtual-folder link DAO: lookups, observable flows, bulk state updates, deletions, inbox
 * ad upkeep, sync cleanup and search-query memory. Most methods wrap suspend DAO calls in
 * runBlocking so they can be called from plain blocking code, while a few are suspend functions or
 * return Flows mapped to MailListEntity or Mail. Id and uid lists are sent to the DAO in batches
 * of 950. Several writers then call ContentResolver.notifyChange on RoomMailProvider URIs built
 * from the authority resolved at construction, so content observers reload. Sync cleanup first
 * finds redundant mails, then their virtual folders, then deletes the unstarred ones in a
 * transaction.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.toMailListEntity
import com.meltarix.portal.android.database.utils.toMail
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.database.orm.NotificationMail
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.database.repository.BaseRepository

import dagger.Lazy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import timber.log.Timber

/**
 * Takes the database as a dagger Lazy, so nothing here opens it until a DAO is first used; the
 * same Lazy is also passed to BaseRepository.
 */
class MailRepository constructor(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
) : BaseRepository(mailDatabase), CoroutineScope {
    /**
     * Resolved once from the context; every notification URI built in this class uses this
     * authority.
     */
    private val authority = RoomMailProvider.getAuthority(context)
    /**
     * The scope runs on the IO dispatcher with its own Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    /**
     * Created on first access, which is also the first call to mailDatabase.get() from this class.
     */
    private val mailDao: MailDao by lazy {
        mailDatabase.get().mailDao()
    }
    private val mailVirtualFolderXRefDao: MailVirtualFolderXRefDao by lazy {
        mailDatabase.get().mailVirtualFolderXRefDao()
    }

    @SuppressWarnings("SpreadOperator")
    suspend fun setMessagesHidden(mailIds: Set<Long>, hiddenSwipeDeleted: Int) {
        // Batches of 950 keep each query under SQLite's long-standing default limit of 999 bound
        // parameters; for example, 2000 ids become calls with 950, 950 and 100 ids.
        mailIds.chunked(950).forEach {
            mailDao.updateMailsHiddenState(it.toTypedArray(), hiddenSwipeDeleted)
        }
    }

    fun deleteAllMailsInFolder(folder: Folder.ImapFolder) {
        // Blocks the calling thread until the folder's mails are deleted.
        runBlocking { mailDao.deleteAllMailsInFolder(folder.folderId) }
    }

    /**
     * The JvmName values give the two deleteMails overloads distinct names for Java callers.
     */
    @JvmName("deleteMailsByIds")
    fun deleteMails(mailIds: Collection<Long>) {
        // Each batch is deleted in its own runBlocking call, so the batches run one after another
        // and are not combined into one transaction here.
        mailIds.chunked(950).forEach {
            runBlocking { mailDao.deleteByIds(it) }
        }
    }

    @SuppressWarnings("SpreadOperator")
    @JvmName("deleteMailsByRemoteUids")
    fun deleteMails(remoteMailUids: List<String>) {
        remoteMailUids.chunked(950).forEach {
            runBlocking { mailDao.deleteByUids(it) }
        }
    }

    suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        return mailDao.deleteMailsForAccountAndGetDeletedIds(accountUuid)
    }

    /**
     * Returns null when no mail with this uid exists in the folder, since the DAO result is
     * converted only if it is not null.
     */
    fun getMail(folder: Folder.ImapFolder, remoteMailUid: String) = runBlocking {
        mailDao.getMail(folder.folderId, remoteMailUid)?.toMail()
    }

    /**
     * Bridges the suspend getMail(Long) below for callers that are not in a coroutine; it blocks
     * until the query finishes.
     */
    fun getMailBlocking(mailId: Long): Mail? = runBlocking {
        getMail(mailId)
    }

    suspend fun getMail(mailId: Long): Mail? {
        return mailDao.getMail(mailId)?.toMail()
    }

    // whenever we change the mails status, we need to tell this about our extended view as well.
    fun notifyUpdatesExtended() {
        context.contentResolver.notifyChange(RoomMailProvider.getMailExtendedViewUri(authority), null)
    }

    /**
     * A null DAO result becomes an empty list, so callers never receive null.
     */
    fun getRemoteMailUids(folder: Folder.ImapFolder, accountId: Long): List<String> {
        return runBlocking {
            mailDao.getMailUids(accountId = accountId, folderId = folder.folderId).orEmpty()
        }
    }

    /**
     * Results are concatenated in batch order; ids with no stored mail add nothing, so the output
     * can be shorter than the input.
     */
    fun getRemoteMailUidsByIds(mailIds: List<Long>): List<String> = runBlocking {
        mailIds.chunked(950).flatMap { mailDao.getMailUidsByIds(it).orEmpty() }
    }

    @SuppressWarnings("MagicNumber")
    fun getUnreadCount(remoteMailUids: List<String>): Int {
        // Counts the rows the DAO returns for these uids; a null result counts as 0.
        val unreadCountAds = runBlocking {
            mailDao.getUnreadCount(remoteMailUids)?.size ?: 0
        }
        return unreadCountAds
    }

    /**
     * Passes mailsToKeepInSync straight to the DAO and copies each row into a MailIdStarred, so
     * callers get only the id and starred flag.
     */
    private fun getRedundantMails(
        uuid: String,
        folder: Folder.ImapFolder,
        mailsToKeepInSync: Int = 0,
    ): List<MailIdStarred> {
        return runBlocking {
            mailDao.getRedundantMailIdsAndStarred(uuid, folder.folderId, mailsToKeepInSync)
        }
            .map { MailIdStarred(it.id, it.isStarred) }
    }

    /**
     * distinctUntilChanged runs before the mapping, so an emission equal to the previous entity
     * list is dropped before any MailListEntity is built.
     */
    fun getFolderMailUpdatesFlow(): Flow<List<MailListEntity>> {
        return mailDao.getMailsFlow()
            .distinctUntilChanged()
            .map { mails -> mails.map { it.toMailListEntity() } }
    }

    fun getFolderMailUpdatesFlowByFolder(folder: Folder.ImapFolder): Flow<List<MailListEntity>> {
        return mailDao.getMailsByFolderIdFlow(folder.folderId)
            .distinctUntilChanged()
            .map { mails -> mails.map { it.toMailListEntity() } }
    }

    /**
     * mapNotNull skips emissions where the mail is absent, for example after deletion, so
     * collectors keep the last Mail instead of receiving null; distinctUntilChanged then compares
     * the converted Mail values.
     */
    fun getMailFlow(id: Long): Flow<Mail> {
        return mailDao.getByIdFlow(id)
            .mapNotNull { it?.toMail() }
            .distinctUntilChanged()
    }

    /**
     * The query is wrapped in percent signs for a LIKE match, so "inv" is sent as "%inv%" and
     * matches any text containing it.
     */
    fun getVisibleMailsFlowForSearchQuery(
        searchQuery: String,
    ): Flow<List<MailListEntity>> = mailDao.getVisibleMailsFlowForSearchQuery("%$searchQuery%")
        .distinctUntilChanged()
        .map { mails -> mails.map { it.toMailListEntity() } }

    /**
     * The chunked transform calls the DAO once per batch of 950 uids; its collected results are
     * not used.
     */
    fun updateMailStarredState(accountUuid: String, remoteMailUids: Array<String>, isStarred: Boolean) {
        remoteMailUids.toList().chunked(950) {
            mailDao.updateMailStarredState(accountUuid, it, isStarred)
        }

        // Only the starred URI is notified here; the extended view has its own method,
        // notifyMailStarredStateExtended.
        val mailStarredUri = RoomMailProvider.getMailStarredUri(authority)
        context.contentResolver.notifyChange(mailStarredUri, null)
    }

    /**
     * Unlike the uid-based overload, this one sends no content notification.
     */
    fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean) {
        mailIds.chunked(950) {
            mailDao.updateMailStarredState(it, isStarred)
        }
    }

    @SuppressWarnings("SpreadOperator")
    fun moveMessages(accountUuid: String, remoteMailUids: Array<out String>, folder: Folder.ImapFolder) {
        // toSet drops duplicate uids before batching, so 1900 uids holding 100 duplicates become
        // two calls of 950 and 850 uids.
        remoteMailUids.toSet().chunked(950).forEach {
            mailDao.moveMails(accountUuid, it, folder.folderId)
        }
        // After the move, both the moved-mail URI and the extended view are notified.
        val mailMovedUri = RoomMailProvider.getMailMovedUri(authority)
        context.contentResolver.notifyChange(mailMovedUri, null)
        notifyUpdatesExtended()
    }

    /**
     * Mails are appended batch by batch in DAO result order; uids without a stored mail add
     * nothing.
     */
    suspend fun getMailsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<MailListEntity> {
        val mails = mutableListOf<MailListEntity>()
        for (chunk in databaseMailUuids.chunked(950)) {
            mails.addAll(
                mailDao.getMailsByRemoteUids(accountId, chunk).map {
                    it.toMailListEntity()
                },
            )
        }
        return mails
    }

    /**
     * Returns plain database ids for remote uids; used by rememberQueryForMails to compare against
     * search results.
     */
    private suspend fun getMailIdsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<Long> {
        val mailIds = mutableListOf<Long>()
        for (chunk in databaseMailUuids.chunked(950)) {
            mailIds.addAll(
                mailDao.getMailIdsByRemoteUids(accountId, chunk).orEmpty(),
            )
        }
        return mailIds
    }

    /**
     * Returns the URI it notified.
     */
    fun notifyMailStarredState(): Uri {
        val mailStarredUri = RoomMailProvider.getMailStarredUri(authority)
        context.contentResolver.notifyChange(mailStarredUri, null)
        return mailStarredUri
    }

    // whenever we change the mails status, we need to tell this about our extended view as well.
    fun notifyMailStarredStateExtended() {
        context.contentResolver.notifyChange(RoomMailProvider.getMailStarredExtendedViewUri(authority), null)
    }

    /**
     * Blocks until the DAO returns the count for this folder and account.
     */
    fun getNumberOfSyncedMails(accountUuid: String, folder: Folder.ImapFolder): Int {
        return runBlocking { mailDao.getNumberOfSyncedMails(folder.folderId, accountUuid) }
    }

    @SuppressWarnings("SpreadOperator")
    /**
     * @param maxMailsToKeepInSync maximum number of removable messages to keep in the local database:
     *                             messages outside of this sync interval will be removed from the
     *                             local database.
     *
     * @return affected virtual folders
     */
    fun removeRemovableMessagesOutsideOfSyncInterval(
        accountUuid: String,
        folder: Folder.ImapFolder,
        maxMailsToKeepInSync: Int,
    ): List<Folder.VirtualFolder> {
        // The default of 0 in getRedundantMails is not used here; the caller's limit is always
        // passed on.
        val redundantMessages = getRedundantMails(accountUuid, folder, maxMailsToKeepInSync)
        // With nothing redundant, the method returns before any folder lookup or transaction.
        if (redundantMessages.isEmpty()) return emptyList()

        // Folders are looked up before anything is deleted, using every redundant mail, starred or
        // not.
        val affectedVirtualFolders = getAffectedVirtualFolders(redundantMessages)

        runBlocking {
            runInTransaction {
            // Starred mails are kept; only unstarred ids are deleted, through deleteMails, in
            // batches of 950.
            val ids = redundantMessages
                .filterNot { it.isStarred }
                .map { it.id }

            Timber.d("Sync is removing redundant emails: %s", ids.size)
            deleteMails(ids)
            }
        }

        return affectedVirtualFolders
    }

    private fun getAffectedVirtualFolders(redundantMessages: List<MailIdStarred>): List<Folder.VirtualFolder> {
        return runBlocking {
            val redundantIds = redundantMessages.map { it.id }
            // Queries the link DAO once per mail id and removes duplicate folder ids, so two mails
            // in the same virtual folder yield one VirtualFolder.
            redundantIds.flatMap { mailVirtualFolderXRefDao.getVirtualFoldersForMail(it) }.distinct().map {
                Folder.VirtualFolder(it)
            }
        }
    }

    fun getSyncedMailIds(uuid: String, id: Long): List<MailIdEntity> {
        return runBlocking {
            mailDao.getSyncedMailIds(uuid, id)
        }
    }

    fun getFolderMailUpdatesFlowByAccount(accountId: Long): Flow<List<MailListEntity>> {
        return mailDao.getMailsByAccountIdFlow(accountId)
            .distinctUntilChanged()
            .map { mails -> mails.map { it.toMailListEntity() } }
    }

    fun getInboxAdsByFolder(accountId: Long, folder: Folder.ImapFolder): List<MailEntity> {
        // A null DAO result becomes an empty list.
        return runBlocking { mailDao.getInboxAdsByFolderId(accountId, folder.folderId).orEmpty() }
    }

    fun deleteAllInboxAds() {
        runBlocking {
            mailDao.deleteAllInboxAds()
        }
    }

    fun getNewMailsInSyncedFolder(accountId: Long, lastChecked: Long): List<NotificationMail> {
        val notificationMails = runBlocking { mailDao.getNewMailsInSyncedFolder(accountId, lastChecked) }
        // Keeps only id, subject and sender from each row for notification use.
        return notificationMails.map { NotificationMail(it.id, it.subject, it.from) }
    }

    fun insertList(entities: List<MailEntity>): List<Long> {
        // Returns what the DAO's insert-or-replace returns for the list.
        return runBlocking { mailDao.insertOrReplaceList(entities) }
    }

    fun updateMailAnsweredState(mailId: Long, state: Boolean) {
        runBlocking { mailDao.updateMailAnsweredState(mailId, state) }
    }

    fun updateMailForwardedState(mailId: Long, state: Boolean) {
        runBlocking { mailDao.updateMailForwardedState(mailId, state) }
    }

    fun updateInboxAdAsRead(inboxAdUid: String) {
        runBlocking {
            mailDao.updateInboxAdReadState(inboxAdUid)
        }
    }

    /**
     * Each batch of 950 ids is updated in its own blocking call.
     */
    fun updateMailUnread(mailIds: List<Long>, isUnread: Boolean) {
        mailIds.chunked(950).forEach {
            runBlocking { mailDao.updateMailUnreadStateByIds(it, isUnread) }
        }
    }

    fun getAllMessagesWithPreviewToDownload(accountId: Long, folder: Folder): List<MailEntity> {
        // Virtual and IMAP folders use different DAO queries; the when covers both subtypes and
        // needs no else branch.
        return when (folder) {
            is Folder.VirtualFolder -> runBlocking {
                mailDao.getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId, folder.folderId)
            }
            is Folder.ImapFolder -> runBlocking {
                mailDao.getAllMessagesWithPreviewToDownload(accountId, folder.folderId)
            }
        }
    }

    fun getAllMessagesWithPreviewToDownload(accountUuid: String, mailUids: List<String>): List<MailEntity> {
        val mails = mutableListOf<MailEntity>()
        // Each batch blocks the calling thread until its query finishes. The results are added
        // in batch order.
        mailUids.chunked(950) { chunk ->
            runBlocking {
                mails.addAll(
                    mailDao.getAllMessagesWithPreviewToDownload(accountUuid, chunk),
                )
            }
        }
        return mails
    }

    /**
     * Stores the text body, its preview and the preview status in one DAO call.
     */
    fun updatePreviewText(mailId: Long, textBody: String, preview: String, previewStatus: Int) {
        runBlocking {
            mailDao.updateMailPreview(mailId, textBody, preview, previewStatus)
        }
    }

    fun updateMailHTMLBody(mailId: Long, localBodyUri: String, mailBodyState: Int, hasImages: Boolean) {
        // The DAO call is not wrapped in runBlocking and runs directly on the caller's thread;
        // observers of this mail's URI are notified afterwards.
        mailDao.updateMailHTMLBodyState(bodyState = mailBodyState, id = mailId, html = localBodyUri, hasImages = hasImages)
        val mailUri = RoomMailProvider.getSingleMailUri(mailId, authority)
        context.contentResolver.notifyChange(mailUri, null)
    }

    fun updateMailBodyState(mailId: Long, mailBodyState: Int) {
        // Like updateMailHTMLBody, notifies the single-mail URI so views of this mail reload.
        mailDao.updateMailBodyState(bodyState = mailBodyState, id = mailId)
        val mailUri = RoomMailProvider.getSingleMailUri(mailId, authority)
        context.contentResolver.notifyChange(mailUri, null)
    }

    /**
     * The default set counts both read and unread mails; setOf(true) counts only unread ones.
     */
    fun getFavouriteMailsCount(accountUid: String, isUnread: Set<Boolean> = setOf(true, false)): Int = runBlocking {
        mailDao.getFavouriteMailsCount(accountUid, isUnread)
    }

    /**
     * Calls the DAO directly with no content notification.
     */
    fun updateAttachmentFlag(mailId: Long, hasAttachments: Boolean) =
        mailDao.updateMailAttachmentFlag(mailId, hasAttachments)

    fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean {
        return runBlocking {
            // Returns true only if at least one row was deleted.
            mailDao.deleteAllSwipedInboxAdsForAccount(accountId) > 0
        }
    }

    fun areInboxAdsHidden(accountUuid: String): Boolean {
        return runBlocking {
            // True when the DAO reports a count above zero for this account.
            mailDao.areInboxAdsHidden(accountUuid) > 0
        }
    }

    /**
     * Mutates existingInboxAds: every stored ad that is kept is removed from it, so afterwards the
     * list holds only ads with no stored row.
     */
    fun removeOldInboxAdsForFolder(
        existingInboxAds: MutableList<InboxAdData>,
        folder: Folder.ImapFolder,
        inboxAdsByFolder: List<MailEntity>,
    ) {
        val existingInboxAdUuidList = existingInboxAds.map { it.uuid }.toSet()
        val idsForRemovalList = mutableListOf<Long>()
        inboxAdsByFolder.forEach {
            // A stored ad is deleted only if its uid is missing from the current ads and it sits
            // in this folder. For example, with current uids {a, b} and stored ads a and c in this
            // folder, c is deleted and a is taken out of existingInboxAds, leaving b.
            if (!existingInboxAdUuidList.contains(it.remoteMailUid) && it.folderId == folder.folderId) {
                idsForRemovalList.add(it.id)
            } else {
                val existingInboxAd = existingInboxAds.firstOrNull { inboxAdData ->
                    inboxAdData.uuid == it.remoteMailUid
                }
                existingInboxAd?.let { nonNullExistingInboxAds ->
                    existingInboxAds.remove(nonNullExistingInboxAds)
                }
            }
        }
        // Deletes through deleteMails, in batches of 950.
        deleteMails(idsForRemovalList)
    }

    fun getMailsByFolderIdAndAccountUid(folder: Folder.ImapFolder, accountUid: String): List<MailEntity> {
        return runBlocking { mailDao.getMails(folder.folderId, accountUid) }
    }

    /**
     * Loads each batch of 950 ids in its own blocking call and appends the results in batch order.
     */
    fun getMailsByIds(uuid: String, mailsForVirtualFolder: List<Long>): List<MailEntity> {
        return buildList {
            mailsForVirtualFolder.chunked(950).forEach { ids ->
                addAll(runBlocking { mailDao.getMailsByIds(uuid, ids) })
            }
        }
    }

    fun getFolderTypesForMailIds(mailIds: Set<Long>): List<FolderType> {
        return runBlocking {
            // Uses only the values of each batch's result map; a value that FolderType.fromValue
            // does not recognise becomes FolderType.ImapFolder.Undefined.
            mailIds.chunked(950).flatMap { mailDao.getFolderTypesForMailIds(it).values }
        }.map { folderType ->
            FolderType.fromValue(folderType.toInt()) ?: FolderType.ImapFolder.Undefined
        }
    }

    /**
     * A null query returns at once, with no database access.
     */
    suspend fun rememberQueryForMails(accountId: Long, searchQuery: String?, mailRemoteIds: List<String>) {
        if (searchQuery == null) return

        // Read out unremembered mails.
        val resultIds = mailDao.getFullTextSearchFlow(searchQuery, accountId).first().map { it.id }.toSet()
        // The full-text search flow is read once with first(), so only the current matches count;
        // mails already matching the query are not remembered again.
        val mailIds = getMailIdsByRemoteUuids(accountId, mailRemoteIds).toSet()
        val unremembered = mailIds - resultIds

        // Remember matching query to unremembered mails.
        if (unremembered.isNotEmpty()) {
            mailDatabase.get().mailSearchDao().rememberQueryForMails(searchQuery, unremembered)
        }
    }
}
