/*
 * Wraps the Room mail DAO so callers work with Mail models and folder objects instead of raw rows,
 * and splits large id or UID lists into chunks of 950 before each DAO call. Writes that change
 * what lists show (moves, body state, starred view) are followed by ContentResolver notifications
 * on URIs built from the provider authority, so content observers reload. The database comes
 * through a dagger Lazy and is not obtained until a DAO is first needed. Sync cleanup runs in two
 * steps: getRedundantMails selects candidates, then removeRemovableMessagesOutsideOfSyncInterval
 * deletes the unstarred ones inside a transaction.
 */
package com.meltarix.portal.android.database.repository

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.database.orm.NotificationMail
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.contract.MailExtendedViewContract
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.database.utils.toMail
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class MailRepository(
    internal val context: Context,
    private val mailDatabase: Lazy<MailDatabase>
) : BaseRepository(mailDatabase), CoroutineScope {
    /**
     * Coroutines launched from this repository run on the IO dispatcher under one Job, so
     * cancelling that Job cancels all of them.
     */
    override val coroutineContext = Job() + Dispatchers.IO

    val mailDao by lazy { mailDatabase.get().mailDao() }
    /**
     * Computed once at construction; every notification URI below is built from it.
     */
    val authority = RoomMailProvider.getAuthority(context)

    /**
     * Each flag list holds both true and false, so unread, attachment and favourite states are not
     * filtered.
     */
    suspend fun getUnifiedInboxMails() = mailDao.getUnifiedInboxMailFlow(
        isUnreadFlags = listOf(true, false),
        hasAttachmentFlags = listOf(true, false),
        isFavoriteFlags = listOf(true, false),
        folderIds = listOf(9223372036854775805L) + mailDatabase.get().folderDao().getAllFolders()
            .filter { it.type in FolderType.ImapFolder.unifiedInboxFolders.map { type -> type.value } }
            .map { it.id }
    )

    /**
     * Moves the given UIDs to destFolder in chunks, then notifies observers.
     */
    fun moveMessages(accountUuid: String, remoteUids: Array<String>, destFolder: Folder.ImapFolder) {
        // toSet drops duplicate UIDs before chunking, so no UID is sent twice.
        remoteUids.toSet().chunked(950).forEach {
            mailDao.moveMails(accountUuid, it, destFolder.folderId)
        }
        // Both notifications are sent only after every chunk is moved, so observers reload once
        // rather than per chunk.
        context.contentResolver.notifyChange(RoomMailProvider.getMailMovedUri(authority), null)
        context.contentResolver.notifyChange(RoomMailProvider.getMailExtendedViewUri(authority), null)
    }

    /**
     * Null when the folder holds no mail with that remote UID.
     */
    suspend fun getMail(folder: Folder.ImapFolder, remoteMailUid: String): Mail? {
        return mailDao.getMail(folder.folderId, remoteMailUid)?.toMail()
    }

    suspend fun getMailsByIds(folderUuid: String?, ids: List<Long>): List<MailEntity> {
        // A null folderUuid returns an empty list without running any query.
        val accountUuid = folderUuid ?: return emptyList()
        val result = mutableListOf<MailEntity>()
        ids.chunked(950).forEach {
            result.addAll(mailDao.getMailsByIds(accountUuid, it))
        }
        return result
    }

    /** The mail as it changes; a missing or deleted row emits nothing. */
    fun getMailFlow(mailId: Long): Flow<Mail> = MailRepositoryFlow(mailDao.getByIdFlow(mailId))

    /** Chunks of 950 keep each IN list below SQLite's default limit of 999 bound parameters. */
    fun updateMailStarredStates(mailIds: List<Long>, isStarred: Boolean) {
        // No transaction wraps the chunks, so each chunk is its own DAO update.
        mailIds.chunked(950).forEach(StarredStateUpdater(this, isStarred))
    }

    suspend fun getMail(mailId: Long): Mail? {
        return mailDao.getMail(mailId)?.toMail()
    }

    /**
     * Results are appended in chunk order, and a null result for a chunk counts as empty.
     */
    suspend fun getMailIdsByRemoteUuids(accountId: Long, remoteUuids: List<String>): List<Long> =
        remoteUuids.chunked(950).fold(mutableListOf()) { acc, item ->
            acc.addAll(mailDao.getMailIdsByRemoteUids(accountId, item).orEmpty())
            acc
        }


    /**
     * Each chunk's map values are flattened into one list, and any value FolderType does not
     * recognise becomes Undefined.
     */
    suspend fun getFolderTypesForMailIds(ids: Set<Long>) = ids.chunked(950).flatMap { mailDao.getFolderTypesForMailIds(it).values }
        .map {
            FolderType.fromValue(it.toInt()) ?: FolderType.ImapFolder.Undefined
        }

    suspend fun getAllMessagesWithPreviewToDownload(
        accountUuid: String,
        ids: List<String>
    ): List<MailEntity> {
        // Runs one query per range from QueryUtils and appends the results in range order.
        return mutableListOf<MailEntity>().apply {
            QueryUtils.getSQLiteReadyRanges(ids).forEach {
                addAll(mailDao.getAllMessagesWithPreviewToDownload(accountUuid, it))
            }
        }
    }

    fun updateMailBodyState(bodyState: Int, mailId: Long) {
        mailDao.updateMailBodyState(bodyState, mailId)
        // Only that mail's URI is notified, so only observers of that single mail reload.
        context.contentResolver.notifyChange(RoomMailProvider.getSingleMailUri(mailId, authority), null)
    }

    suspend fun setMessagesHidden(mails: Set<Long>, hiddenState: Int) {
        mails.chunked(950).forEach {
            mailDao.updateMailsHiddenState(it.toTypedArray(), hiddenState)
        }
    }


    /**
     * True if any returned count is positive; an empty result gives false.
     */
    suspend fun areInboxAdsHidden(accountId: Long, accountUuid: String): Boolean =
        mailDao.areInboxAdsHidden(accountUuid, accountId).any { it > 0 }

    suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean {
        val removedCount = mailDao.deleteAllSwipedInboxAdsForAccount(accountId)
        // True only when at least one row was deleted.
        return removedCount > 0
    }

    suspend fun getMostRecentMailTimeStampForFolder(folder: Folder.ImapFolder): Long {
        // Falls back to 0 when the DAO returns null.
        return mailDao.getMostRecentMailTimeStampForFolder(folder.folderId) ?: 0
    }

    suspend fun deleteMailsByRemoteUids(remoteMailUids: List<String>) {
        remoteMailUids.chunked(950).forEach {
            mailDao.deleteByUids(it)
        }
    }

    suspend fun deleteMailsByIds(mailIds: Collection<Long>) {
        mailIds.chunked(950).forEach {
            mailDao.deleteByIds(it)
        }
    }

    suspend fun deleteByUuid(uuids: List<String>) {
        uuids.chunked(950).forEach {
            mailDao.deleteByUids(it)
        }
    }

    suspend fun getNewMailsInSyncedFolder(accountId: Long, folderId: Long): List<NotificationMail> {
        // Only id, subject and sender are carried into each NotificationMail.
        return mailDao.getNewMailsInSyncedFolder(accountId, folderId).map { NotificationMail(it.id, it.subject, it.from) }
    }

    fun notifyMailStarredStateExtended() {
        // The "?starred" query on the extended view URI lets observers tell a starred change apart
        // from other extended-view changes.
        context.contentResolver.notifyChange(
            Uri.parse("content://" + authority + MailExtendedViewContract.MAIL_EXTENDED_URI + "?starred"),
            null
        )
    }

    /**
     * Records the search query against result mails that the local full-text search did not
     * already find.
     */
    suspend fun rememberQueryForMails(accountId: Long, searchQuery: String?, uuids: ArrayList<String>) {
        // A null query stores nothing.
        if (searchQuery != null) {
            // first() takes the current snapshot of the local full-text search results instead of
            // keeping the flow open.
            val mailsFetchedLocallyIds = mailDao.getFullTextSearchFlow(searchQuery, accountId).first().map {
                it.id
            }.toSet()
            val searchResultIds = getMailIdsByRemoteUuids(accountId, uuids).toSet()
            // For example, remote results {1, 2, 3} and local matches {2} leave {1, 3} to
            // remember.
            val searchResultMailIdsNotFetchedLocally = searchResultIds - mailsFetchedLocallyIds
            // Nothing is written when the local search already covered every result.
            if (searchResultMailIdsNotFetchedLocally.isNotEmpty()) {
                mailDatabase.get().mailSearchDao()
                    .rememberQueryForMails(searchQuery, searchResultMailIdsNotFetchedLocally)
            }
        }
    }

    suspend fun getRedundantMails(accountUuid: String, folder: Folder.ImapFolder, earliestValidDate: Int): List<MailIdStarred> {
        // Returns id and starred pairs, so the caller can keep starred mails.
        return mailDao.getRedundantMailIdsAndStarred(accountUuid, folder.folderId, earliestValidDate)
            .map { MailIdStarred(it.id, it.isStarred) }
    }

    suspend fun removeRemovableMessagesOutsideOfSyncInterval(accountUuid: String, folder: Folder.ImapFolder, earliestValidDate: Int) {
        val redundantMails = getRedundantMails(accountUuid, folder, earliestValidDate)
        // Returning early avoids opening a transaction when there is nothing to remove.
        if (redundantMails.isEmpty()) {
            return
        }

        runInTransaction {
            // Starred mails are kept even when they fall outside the sync interval.
            val removableMails = redundantMails.filter { !it.isStarred }
            val removableMailIds = removableMails.map { it.id }

            // Logs the number of mails being deleted, not the number of redundant candidates.
            Timber.d("Sync is removing redundant emails: %s", removableMailIds.size)
            deleteMailsByIds(removableMailIds)
        }
    }
}
