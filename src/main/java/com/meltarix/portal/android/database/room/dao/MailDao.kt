package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.MapColumn
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.utils.FTSSanitizer
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Dao
@Suppress("LongParameterList", "TooManyFunctions")
abstract class MailDao : BaseDao<MailEntity>() {

    @Query(GET_UUIDS_WITH_MESSAGE_TYPE_ADS)
    abstract suspend fun getMailUuidsByMessageType(): List<String>

    @Query(GET_MAIL_BY_ID_QUERY)
    abstract suspend fun getById(id: Long): MailEntity?

    @Query(GET_MAIL_BY_ID_QUERY)
    abstract fun getByIdFlow(id: Long): Flow<MailEntity?>

    @Query(GET_MAIL_IDS_TO_LOAD_QUERY)
    abstract suspend fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailForDownload>

    @Query(GET_MAIL_IDS_TO_LOAD_QUERY_VIRTUAL_FOLDERS)
    abstract suspend fun getAllMessagesWithPreviewToDownloadForVirtualFolder(
        accountId: Long,
        folderId: Long
    ): List<MailForDownload>

    @Query(GET_MAIL_IDS_TO_LOAD_QUERY_FOR_UNIFIED_FOLDER)
    abstract suspend fun getAllMessagesWithPreviewToDownload(
        accountUuid: String,
        folderUuids: List<String>
    ): List<MailForDownload>

    @Query(GET_DISTINCT_SPECIFIC_REMOTE_MAIL_UIDS)
    abstract suspend fun getSpecificDistinctRemoteMailUids(folderId: Long, remoteUids: List<String>): List<String>

    @Query(GET_ALL_REMOTE_MAIL_UIDS)
    abstract suspend fun getAllRemoteMailUuids(accountUuid: String): List<String>

    @Query(GET_MAIL_BY_UID_QUERY)
    abstract suspend fun getByUid(remoteMailUid: String, accountUid: String): MailEntity

    @Query(GET_MAIL_BY_ID)
    abstract suspend fun getMail(id: Long): MailEntity?

    @Query(GET_MAIL_BY_ID_QUERY_ACCOUNT_UUID)
    abstract suspend fun getMail(id: Long, accountUuid: String): Mail?

    @Query(GET_MAIL_BY_UID)
    abstract suspend fun getMail(uid: String): MailEntity?

    @Query(GET_MAIL_BY_UID_QUERY_ACCOUNT_UUID)
    abstract suspend fun getMail(uid: String, accountUuid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE remote_mail_identifier = :remoteId AND account_uuid = :accountUuid")
    abstract suspend fun getMailByRemoteId(remoteId: String, accountUuid: String): Mail?

    @Query(GET_MAILS_BY_FOLDER_ID)
    abstract suspend fun getMails(folderId: Long, accountUuid: String): List<MailEntity>

    @Query(GET_NEW_MAILS_IN_SYNCED_FOLDER)
    abstract suspend fun getNewMailsInSyncedFolder(accountId: Long, folderId: Long): List<MailEntity>

    @Query(GET_INBOX_ADS)
    abstract suspend fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>?

    @Query(GET_EMAIL_MAIL_IDS_IN_FOLDER)
    abstract suspend fun getEmailMailIdsInFolderIncludingHidden(accountId: Long, folderId: Long): List<Long>

    @Query(GET_MAIL_UIDS)
    abstract suspend fun getMailUids(accountId: Long, folderId: Long): List<String>?

    @RawQuery
    abstract fun getMailCursor(query: SimpleSQLiteQuery): Cursor

    @Query("SELECT id FROM mail WHERE account_uuid = :accountUuid")
    abstract suspend fun getMailIdsByAccountUuid(accountUuid: String): List<Long>

    /**
     * The ids must be read before the delete, because afterwards the rows are gone. An account
     * with no mail gives an empty list and deletes nothing.
     */
    @Transaction
    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        val ids = getMailIdsByAccountUuid(accountUuid)
        deleteMailsByAccountUuid(accountUuid)
        return ids
    }

    @Query("DELETE FROM mail WHERE account_uuid = :accountUuid")
    abstract suspend fun deleteMailsByAccountUuid(accountUuid: String)

    @Query(GET_MAIL_UIDS_BY_IDS)
    abstract suspend fun getMailUidsByIds(ids: List<Long>): List<String>?

    @Query(MAIL_BY_IDS_QUERY)
    abstract suspend fun getMailsByIds(accountUuid: String, ids: List<Long>): List<MailEntity>

    @Query(GET_SYNCED_MAIL_UIDS_QUERY)
    abstract suspend fun getSyncedMailIds(accountUuid: String, folderId: Long): List<String>?

    @Query(GET_NEW_MAIL_UIDS_QUERY)
    abstract suspend fun getMailIdsByRemoteUids(folderId: Long, remoteUids: List<String>): List<Long>?

    @Query("SELECT * FROM mail WHERE account_uuid = :accountUuid AND remote_mail_uid in (:remoteUids)")
    abstract suspend fun getMailsByRemoteUids(accountUuid: String, remoteUids: List<String>): List<MailEntity>

    /**
     * This counts every row in the folder for the account, with no visibility filter.
     */
    @Query("SELECT COUNT(*) FROM mail WHERE folder_id = :folderId AND account_uuid = :accountUuid")
    abstract suspend fun getNumberOfSyncedMails(folderId: Long, accountUuid: String): Int

    /**
     * The hidden state is stored as an Int, not a Boolean.
     */
    @Query("UPDATE mail SET hidden = :hidden WHERE id IN (:ids)")
    abstract suspend fun updateMailsHiddenState(ids: Array<Long>, hidden: Int)

    /**
     * This is matched by remote uid alone, so it affects every account. It returns the number of
     * updated rows.
     */
    @Query("UPDATE mail SET seen = :unread WHERE remote_mail_uid in (:remoteMailUids)")
    abstract suspend fun updateMailUnreadState(remoteMailUids: List<String>, unread: Boolean): Int

    @Query("UPDATE mail SET answered = :answered WHERE id = :id")
    abstract suspend fun updateMailAnsweredState(id: Long, answered: Boolean)

    @Query("UPDATE mail SET forwarded = :forwarded WHERE id = :id")
    abstract suspend fun updateMailForwardedState(id: Long, forwarded: Boolean)

    @Query(GET_UNREAD_MAILS)
    abstract suspend fun getUnreadCount(folderIds: ArrayList<String>?): List<MailEntity>?

    @Query(GET_MAIL_IDS_BY_UIDS)
    abstract suspend fun getMailsByUuid(uuids: List<String>): List<MailEntity>?

    @Query("UPDATE mail SET preview = :preview, preview_download_state = :state WHERE id = :id")
    abstract suspend fun updateMailPreview(id: Long, preview: String, accountUuid: String, state: Int)

    @Query(REDUNDANT_MAIL_IDS_QUERY)
    abstract suspend fun getRedundantMailIdsAndStarred(
        accountUuid: String,
        folderId: Long,
        maxMailsPerFolder: Int
    ): List<RedundantMailInfo>?

    @Query("DELETE FROM mail WHERE id IN (:ids)")
    abstract suspend fun deleteByIds(ids: Collection<Long>)

    /**
     * This is matched by remote uid alone, so rows with those uids are deleted in every account.
     */
    @Query("DELETE FROM mail WHERE remote_mail_uid IN (:uids)")
    abstract suspend fun deleteByUids(uids: Collection<String>)

    /**
     * This removes the folder's rows for all accounts, since no account is given.
     */
    @Query("DELETE FROM mail WHERE folder_id = :folderId")
    abstract suspend fun deleteAllMailsInFolder(folderId: Long)

    @Query("UPDATE mail SET starred = :starred WHERE id IN (:ids)")
    abstract fun updateMailStarredState(ids: List<Long>, starred: Boolean)

    /**
     * This only sets starred to 1. Unstarring goes through the id-based overload above.
     */
    @Query("UPDATE mail SET starred = 1 WHERE account_uuid = :accountUuid AND remote_mail_uid IN (:uids)")
    abstract fun updateMailStarredState(
        accountUuid: String,
        uids: Collection<String>
    )

    /**
     * The one :html value is written to all three html columns.
     */
    @Query("UPDATE mail SET html_content = :html, html_raw_content = :html, html_raw_content_absolute_sources" +
        " = :html, html_message_download_state = :bodyState WHERE id = :id")
    abstract fun updateMailHTMLBodyState(
        bodyState: Int,
        id: Long,
        html: String,
        htmlDownloaded: Boolean
    )

    @Query("UPDATE mail SET text_message_download_state = :bodyState WHERE id = :id")
    abstract fun updateMailBodyState(
        bodyState: Int,
        id: Long
    )

    /**
     * This is matched by remote uid only, in any account.
     */
    @Query("UPDATE mail SET ad_read = 1 WHERE remote_mail_uid = :adId")
    abstract suspend fun updateInboxAdReadState(adId: String)

    @Query(DELETE_SWIPED_INBOX_ADS)
    abstract suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long)

    @Query(DELETE_ALL_INBOX_ADS)
    abstract suspend fun deleteAllInboxAds()

    @Query(GET_INBOX_ADS_HIDDEN)
    abstract suspend fun areInboxAdsHidden(accountUuid: String, folderId: Long): List<Int>

    @Query(GET_UNIFIED_INBOX_MAIL_FLOW)
    abstract fun getUnifiedInboxMailFlow(
        accountUuids: List<String>,
        folderUuids: List<String?>,
        messageFlags: List<MessageFlag>,
        types: ArrayList<MessageType>
    ): Flow<List<BasicMailListEntity>>

    /**
     * This is a substring match on the subject. A % or _ inside the query acts as a LIKE wildcard,
     * and SQLite LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM mail WHERE folder_id = :folderId AND subject LIKE '%' || :query || '%'")
    abstract fun getVisibleMailsFlowForSearchQuery(folderId: Long, query: String): Flow<List<BasicMailListEntity>>

    @Query(GET_VISIBLE_MAILS_FLOW_BY_REMOTE_MAIL_UIDS)
    abstract fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<BasicMailListEntity>>

    /**
     * The raw query is passed through FTSSanitizer before it reaches the full-text query, and
     * "email" is passed as the filter argument. Each result row is converted to a MailListEntity.
     */
    fun getFullTextSearchFlow(query: String, folderId: Long): Flow<List<MailListEntity>> {
        return innerGetFullTextSearchFlow(
            folderId,
            FTSSanitizer.sanitizeForFTS(query),
            "email"
        ).map { list -> list.map { DraftSyncDaggerModule.toMailListEntity(it) } }
    }

    /**
     * This is the same subject substring match as above, but across every folder and account.
     */
    @Query("SELECT * FROM mail WHERE subject LIKE '%' || :query || '%'")
    abstract fun getVisibleMailsFlowForSearchQuery(query: String): Flow<List<BasicMailListEntity>>

    @Query(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY)
    abstract fun innerGetFullTextSearchFlow(
        folderId: Long,
        query: String,
        filter: String
    ): Flow<List<BasicMailListEntity>>

    @Query(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY_UNIFIED_FOLDER)
    abstract fun innerGetFullTextSearchFlow(
        query: String,
        filter: String
    ): Flow<List<BasicMailListEntity>>

    @Query(GET_VISIBLE_MAILS_BY_FOLDER_ID_FLOW)
    abstract fun getVisibleMailsByFolderIdFlow(
        folderId: Long,
        messageFlags: ArrayList<MessageFlag>,
        messageTypes: ArrayList<MessageType>,
        visibilityStates: ArrayList<Int>
    ): Flow<List<BasicMailListEntity>>

    @Query("SELECT id FROM mail")
    abstract fun getMailIdsFlow(): Flow<List<Long>>

    @Query(GET_INBOX_SHOPPING_MAIL_UPDATES)
    abstract fun getShoppingMailUpdates(
        accountUuid: String,
        remoteFolderId: String
    ): Flow<List<BasicMailListEntity>>

    @Query(GET_FAVORITES_MAILS)
    abstract fun getFavoritesFolderMailFlow(
        folderId: Long,
        messageFlags: ArrayList<MessageFlag>,
        messageTypes: ArrayList<MessageType>,
        visibilityStates: ArrayList<Int>
    ): Flow<List<BasicMailListEntity>>

    @Query(GET_MOST_RECENT_MAIL_TIMESTAMP_FOR_FOLDER)
    abstract suspend fun getMostRecentMailTimeStampForFolder(folderId: Long): List<Date>?

    @Query(GET_SHOPPING_MAILS_BETWEEN_TIME)
    abstract suspend fun getShoppingMailsInTimeInterval(
        folderId: Long,
        fromDate: Long,
        toDate: Long,
        accountUuid: String
    ): List<MailEntity>

    /**
     * An insert result of -1 leads to an update instead. The stored row is looked up by remote uid
     * and account, and its id is copied onto the entity before update(mail), so the entity updates
     * that row and not the id the caller supplied. The return value is the row id in both
     * branches.
     */
    @Transaction
    open suspend fun insertOrUpdate(mail: MailEntity): Long {
        val insertId = insert(mail)
        // -1 means the row was not inserted, so the existing one gets updated
        if (insertId != -1L) {
            Timber.d("inserted mail, id=$insertId")
            return insertId
        } else {
            mail.id = getByUid(
                mail.remoteMailUid,
                mail.accountUid
            ).id

            update(mail)
            Timber.d("insert error mail, was updated id: ${mail.id}")

            return mail.id
        }
    }

    /**
     * The result is keyed by the mailId column and gives the folderType for each mail. Ids with no
     * matching row are absent from the map.
     */
    @Query(GET_FOLDER_TYPES_BY_MAIL_ID)
    abstract suspend fun getFolderTypesForMailIds(
        ids: List<Long>
    ): Map<@MapColumn(columnName = "mailId") Long, @MapColumn(columnName = "folderType") String>

    /**
     * The original folder and uid are filled only while still NULL, so only the first move records
     * them. For example, a mail moved from folder 3 to 7 and then to 9 keeps original_folder_id 3,
     * and folder_id ends at 9. SQLite evaluates every SET expression against the row before the
     * update, so original_folder_id copies the old folder_id even though folder_id changes in the
     * same statement.
     */
    @Query("UPDATE mail SET " +
        "original_folder_id = CASE WHEN original_folder_id IS NULL THEN folder_id ELSE original_folder_id END, " +
        "original_remote_mail_uid = CASE WHEN original_remote_mail_uid IS NULL THEN remote_mail_uid ELSE original_" +
        "remote_mail_uid END, " +
        "folder_id = :targetFolderId WHERE account_uuid = :accountUuid AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, targetFolderId: Long)
}
