/*
 * Reads, updates and deletes rows of the mail table through Room, and exposes Flows that emit a
 * fresh list whenever Room sees the queried tables change. Most methods are abstract, and Room
 * builds them from SQL constants in the companion object. Shared fragments keep the ad-type list,
 * the preview-not-loaded test, the filter flags and virtual-folder membership the same across
 * those queries. Rows are found either by local _id or by remote_mail_uid, which some queries
 * scope by account uuid, some by account id, and some not at all. insertOrUpdate,
 * deleteMailsForAccountAndGetDeletedIds and getFullTextSearchFlow have bodies that chain the
 * generated methods.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapColumn
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.NotificationMailView
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.utils.FTSSanitizer
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Room generates the subclass. The insert and update used by insertOrUpdate come from
 * BaseDao<MailEntity>, and the open methods with bodies run inside that generated class.
 */
@Dao
@Suppress("LongParameterList", "TooManyFunctions")
abstract class MailDao : BaseDao<MailEntity>() {

    /**
     * Returns the remote uids of rows whose mailType is one of the four ad types, across every
     * account.
     */
    @Query(GET_UUIDS_WITH_MESSAGE_TYPE_ADS)
    abstract suspend fun getMailUuidsByMessageType(): List<String>

    /**
     * Returns null when no row has this _id. The Flow variant below uses the same SQL and emits
     * again after each change to the mail table.
     */
    @Query(GET_MAIL_BY_ID_QUERY)
    abstract suspend fun getById(id: Long): MailEntity?

    @Query(GET_MAIL_BY_ID_QUERY)
    abstract fun getByIdFlow(id: Long): Flow<MailEntity?>

    /**
     * A row counts as still needing its preview while preview_downloaded is null or 0. Storing a
     * nonzero state through updateMailPreview removes it from this list. Results are ordered
     * newest first.
     */
    @Query(GET_MAIL_IDS_TO_LOAD_QUERY)
    abstract suspend fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailEntity>

    /**
     * Here folderId is matched against virtualFolderId in mailVirtualFolderXRef, not against
     * mail.folderId, so it must be a virtual folder's _id.
     */
    @Query(GET_MAIL_IDS_TO_LOAD_QUERY_VIRTUAL_FOLDERS)
    abstract suspend fun getAllMessagesWithPreviewToDownloadForVirtualFolder(
        accountId: Long,
        folderId: Long
    ): List<MailEntity>

    /**
     * folderUuids is compared with remote_mail_uid, so it must hold remote mail uids. The query
     * has no ORDER BY, so the result order is not fixed.
     */
    @Query(GET_MAIL_IDS_TO_LOAD_QUERY_FOR_UNIFIED_FOLDER)
    abstract suspend fun getAllMessagesWithPreviewToDownload(
        accountUuid: String,
        folderUuids: List<String>
    ): List<MailEntity>

    /**
     * Tells which of the given remote uids already exist in the folder, each returned once even if
     * stored in several rows.
     */
    @Query(GET_DISTINCT_SPECIFIC_REMOTE_MAIL_UIDS)
    abstract suspend fun getSpecificDistinctRemoteMailUids(folderId: Long, remoteUids: List<String>): List<String>

    /**
     * Only rows of mailType 'email' are returned, newest first.
     */
    @Query(GET_ALL_REMOTE_MAIL_UIDS)
    abstract suspend fun getAllRemoteMailUuids(accountUuid: String): List<String>

    /**
     * insertOrUpdate relies on this lookup to copy the stored _id onto an entity whose insert was
     * refused.
     */
    @Query(GET_MAIL_BY_UID_QUERY)
    abstract suspend fun getByUid(remoteMailUid: String, accountUid: String): MailEntity

    /**
     * The overloads differ in scope. The _id version matches one row, the folder version matches
     * within one folder, the bare uid version matches in any account, and the uuid version adds
     * virtualFolderType, a comma-joined list of the virtual folder types the mail belongs to, or
     * null when it belongs to none.
     */
    @Query(GET_MAIL_BY_ID)
    abstract suspend fun getMail(id: Long): MailEntity?

    @Query(GET_MAIL_BY_FOLDER_ID_AND_UID)
    abstract suspend fun getMail(folderId: Long, remoteMailUid: String): MailEntity?

    @Query(GET_MAIL_BY_UID)
    abstract suspend fun getMail(uid: String): MailEntity?

    @Query(GET_MAIL_BY_UID_QUERY_ACCOUNT_UUID)
    abstract suspend fun getMail(uid: String, accountUuid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE remote_mail_uid = :remoteId AND account_uid = :accountUuid")
    abstract suspend fun getMailByRemoteId(remoteId: String, accountUuid: String): MailEntity?

    @Query(GET_MAILS_BY_FOLDER_ID)
    abstract suspend fun getMails(folderId: Long, accountUuid: String): List<MailEntity>

    /**
     * Unread, visible emails of the account newer than internalDate, from synced folders, the
     * inbox and unknown folders, newest first.
     */
    @Query(GET_NEW_MAILS_IN_SYNCED_FOLDER)
    abstract suspend fun getNewMailsInSyncedFolder(accountId: Long, internalDate: Long): List<NotificationMailView>

    /**
     * Returns ad-type rows only; rows of mailType 'email' in the same folder are left out.
     */
    @Query(GET_INBOX_ADS)
    abstract suspend fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>?

    @Query(GET_EMAIL_MAIL_IDS_IN_FOLDER)
    abstract suspend fun getEmailMailIdsInFolderIncludingHidden(folderId: Long, accountId: Long): List<Long>

    /**
     * Returns uids of every row in the folder, ads and hidden rows included.
     */
    @Query(GET_MAIL_UIDS)
    abstract suspend fun getMailUids(accountId: Long, folderId: Long): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceList(mails: List<MailEntity>): List<Long>

    /**
     * The caller supplies the whole SQL and must close the returned Cursor. The method is not
     * suspend, so it runs on the calling thread.
     */
    @RawQuery
    abstract fun getMailCursor(query: SupportSQLiteQuery): Cursor

    /**
     * Used only inside deleteMailsForAccountAndGetDeletedIds to record ids before they are
     * deleted.
     */
    @Query("SELECT _id FROM mail WHERE account_uid = :accountUuid")
    abstract suspend fun getMailIdsByAccountUuid(accountUuid: String): List<Long>

    /**
     * The transaction keeps the read and the delete together, so the returned ids are exactly the
     * rows removed. Without it, a mail added between the two steps would be deleted without being
     * reported.
     */
    @Transaction
    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        val ids = getMailIdsByAccountUuid(accountUuid)
        deleteMailsByAccountUuid(accountUuid)
        return ids
    }

    /**
     * Removes every row of the account, ads and hidden mails included.
     */
    @Query("DELETE FROM mail WHERE account_uid = :accountUuid")
    abstract suspend fun deleteMailsByAccountUuid(accountUuid: String)

    /**
     * Rows whose _id is not present simply add nothing to the result.
     */
    @Query(GET_MAIL_UIDS_BY_IDS)
    abstract suspend fun getMailUidsByIds(ids: List<Long>): List<String>?

    @Query(MAIL_BY_IDS_QUERY)
    abstract suspend fun getMailsByIds(accountUuid: String, ids: List<Long>): List<MailEntity>

    /**
     * _id is aliased to id to fill MailIdEntity. Only rows of mailType 'email' are included.
     */
    @Query(GET_SYNCED_MAIL_UIDS_QUERY)
    abstract suspend fun getSyncedMailIds(accountUuid: String, folderId: Long): List<MailIdEntity>

    /**
     * The result can be shorter than remoteUids when some uids are not stored.
     */
    @Query(GET_NEW_MAIL_UIDS_QUERY)
    abstract suspend fun getMailIdsByRemoteUids(accountId: Long, remoteUids: List<String>): List<Long>?

    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND remote_mail_uid in (:remoteUids)")
    abstract suspend fun getMailsByRemoteUids(accountUuid: String, remoteUids: List<String>): List<MailEntity>

    /**
     * Same lookup as the uuid overload above, keyed by the numeric account_id column instead.
     */
    @Query("SELECT * FROM mail WHERE account_id = :accountId AND remote_mail_uid in (:remoteUids)")
    abstract suspend fun getMailsByRemoteUids(accountId: Long, remoteUids: List<String>): List<MailEntity>

    /**
     * These three Flows apply no isHidden or mailType filter, so hidden rows and ads are included.
     */
    @Query("SELECT * FROM mail")
    abstract fun getMailsFlow(): Flow<List<BasicMailListEntity>>

    @Query("SELECT * FROM mail WHERE folderId = :folderId")
    abstract fun getMailsByFolderIdFlow(folderId: Long): Flow<List<BasicMailListEntity>>

    @Query("SELECT * FROM mail WHERE account_id = :accountId")
    abstract fun getMailsByAccountIdFlow(accountId: Long): Flow<List<BasicMailListEntity>>

    /**
     * Counts the account's starred, visible emails whose unread flag is one of isUnread.
     */
    @Query("SELECT COUNT(*) FROM mail WHERE account_uid = :accountUid AND isStarred = 1 AND isHidden = 0 AND mailType = 'email' AND isUnread IN (:isUnread)")
    abstract suspend fun getFavouriteMailsCount(accountUid: String, isUnread: Set<Boolean>): Int

    /**
     * Not suspend, so this runs on the calling thread. Visible-list filters read
     * hasNonInlineAttachments, not the hasAttachments column written here.
     */
    @Query("UPDATE mail SET hasAttachments = :hasAttachments WHERE _id = :id")
    abstract fun updateMailAttachmentFlag(id: Long, hasAttachments: Boolean)

    /**
     * Counts every row in the folder for the account, including ads and hidden rows.
     */
    @Query("SELECT COUNT(*) FROM mail WHERE folderId = :folderId AND account_uid = :accountUuid")
    abstract suspend fun getNumberOfSyncedMails(folderId: Long, accountUuid: String): Int

    /**
     * Visible queries require isHidden = 0, and the ad queries test isHidden != 0, so any nonzero
     * value hides a row.
     */
    @Query("UPDATE mail SET isHidden = :hidden WHERE _id IN (:ids)")
    abstract suspend fun updateMailsHiddenState(ids: Array<Long>, hidden: Int)

    /**
     * Matches remote uids in every account and returns the number of rows changed.
     */
    @Query("UPDATE mail SET isUnread = :unread WHERE remote_mail_uid in (:remoteMailUids)")
    abstract suspend fun updateMailUnreadState(remoteMailUids: List<String>, unread: Boolean): Int

    /**
     * Returns the number of rows changed; ids that are not present are skipped.
     */
    @Query("UPDATE mail SET isUnread = :unread WHERE _id IN (:ids)")
    abstract suspend fun updateMailUnreadStateByIds(ids: List<Long>, unread: Boolean): Int

    /**
     * This and the forwarded update below each change a single flag on one row by _id, leaving all
     * other columns as they are.
     */
    @Query("UPDATE mail SET isAnswered = :answered WHERE _id = :id")
    abstract suspend fun updateMailAnsweredState(id: Long, answered: Boolean)

    @Query("UPDATE mail SET isForwarded = :forwarded WHERE _id = :id")
    abstract suspend fun updateMailForwardedState(id: Long, forwarded: Boolean)

    /**
     * Returns the unread rows themselves, from any account, not a number; callers take the size.
     */
    @Query(GET_UNREAD_MAILS)
    abstract suspend fun getUnreadCount(remoteMailUids: List<String>): List<MailEntity>?

    @Query(GET_MAIL_IDS_BY_UIDS)
    abstract suspend fun getMailsByUuid(uuids: List<String>): List<MailEntity>?

    @Query("UPDATE mail SET preview = :preview, preview_downloaded = :state, textbody = :textBody WHERE _id = :id")
    abstract suspend fun updateMailPreview(id: Long, textBody: String, preview: String, state: Int)

    /**
     * In SQLite, LIMIT -1 means no limit, so the query skips the newest maxMailsPerFolder emails
     * and returns all older ones with their starred flag. For example, 120 emails with a maximum
     * of 100 give the 20 oldest. Starred mails are not filtered out here.
     */
    @Query(REDUNDANT_MAIL_IDS_QUERY)
    abstract suspend fun getRedundantMailIdsAndStarred(
        accountUuid: String,
        folderId: Long,
        maxMailsPerFolder: Int
    ): List<MailIdStarred>

    /**
     * Deletes by local _id. The uid version below matches remote uids in every account.
     */
    @Query("DELETE FROM mail WHERE _id IN (:ids)")
    abstract suspend fun deleteByIds(ids: Collection<Long>)

    @Query("DELETE FROM mail WHERE remote_mail_uid IN (:uids)")
    abstract suspend fun deleteByUids(uids: Collection<String>)

    /**
     * This removes the folder's mails of type email for all accounts, since no account is given.
     */
    @Query("DELETE FROM mail WHERE folderId = :folderId AND mailType  = 'email'")
    abstract suspend fun deleteAllMailsInFolder(folderId: Long)

    /**
     * Neither starred update is suspend. The version that takes ids ignores accounts, while the
     * second one limits uids to one account.
     */
    @Query("UPDATE mail SET isStarred = :starred WHERE _id IN (:ids)")
    abstract fun updateMailStarredState(ids: List<Long>, starred: Boolean)

    @Query("UPDATE mail SET isStarred = :starred WHERE account_uid = :accountUuid AND remote_mail_uid IN (:uids)")
    abstract fun updateMailStarredState(
        accountUuid: String,
        uids: Collection<String>,
        starred: Boolean
    )

    /**
     * Stores where the html body lies, its download state and whether it holds images.
     */
    @Query("UPDATE mail SET body = :html, bodyDownloaded = :bodyState, hasImages = :hasImages WHERE _id = :id")
    abstract fun updateMailHTMLBodyState(
        bodyState: Int,
        id: Long,
        html: String,
        hasImages: Boolean
    )

    /**
     * Changes only the download state; body and hasImages keep their stored values.
     */
    @Query("UPDATE mail SET bodyDownloaded = :bodyState WHERE _id = :id")
    abstract fun updateMailBodyState(
        bodyState: Int,
        id: Long
    )

    /**
     * This is matched by remote uid only, in any account, and leaves mails of type email alone.
     */
    @Query("UPDATE mail SET isUnread = 0 WHERE remote_mail_uid = :adId AND mailType != 'email'")
    abstract suspend fun updateInboxAdReadState(adId: String)

    /**
     * Deletes the account's ads that were hidden and returns how many rows went.
     */
    @Query(DELETE_SWIPED_INBOX_ADS)
    abstract suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Int

    /**
     * Clears ads of every account, hidden or not.
     */
    @Query(DELETE_ALL_INBOX_ADS)
    abstract suspend fun deleteAllInboxAds()

    /**
     * Returns one isHidden value per ad row in the folder; the list is empty when the folder has
     * no ads.
     */
    @Query(GET_INBOX_ADS_HIDDEN)
    abstract suspend fun areInboxAdsHidden(accountUuid: String, folderId: Long): List<Int>

    /**
     * The number of the account's hidden inbox ads, in any folder.
     */
    @Query(COUNT_HIDDEN_INBOX_ADS)
    abstract suspend fun areInboxAdsHidden(accountUuid: String): Int

    /**
     * Each flag list is the set of allowed values. For example, isUnreadFlags [true] with [true,
     * false] for the other two yields unread visible mails with or without attachments or star. An
     * empty list matches nothing.
     */
    @Query(GET_UNIFIED_INBOX_MAIL_FLOW)
    abstract fun getUnifiedInboxMailFlow(
        isUnreadFlags: List<Boolean>,
        hasAttachmentFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>,
        folderIds: List<Long>
    ): Flow<List<BasicMailListEntity>>

    /**
     * SQLite LIKE is case-insensitive for ASCII, and a % or _ inside query acts as a wildcard.
     * Hidden rows are not excluded.
     */
    @Query("SELECT * FROM mail WHERE account_id = :accountId AND subject LIKE '%' || :query || '%'")
    abstract fun getVisibleMailsFlowForSearchQuery(accountId: Long, query: String): Flow<List<BasicMailListEntity>>

    /**
     * Only visible rows are returned; uids that are not stored just add nothing.
     */
    @Query(GET_VISIBLE_MAILS_FLOW_BY_REMOTE_MAIL_UIDS)
    abstract fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<BasicMailListEntity>>

    /**
     * The query text passes through FTSSanitizer.sanitizeForFTS before it reaches MATCH. Results
     * are limited to mailType 'email', and each row is mapped with
     * DraftSyncDaggerModule.toMailListEntity on every emission.
     */
    fun getFullTextSearchFlow(query: String, folderId: Long): Flow<List<MailListEntity>> {
        return innerGetFullTextSearchFlow(
            folderId,
            FTSSanitizer.sanitizeForFTS(query),
            "email"
        ).map { list -> list.map { DraftSyncDaggerModule.toMailListEntity(it) } }
    }

    /**
     * Searches subjects in every account; no account or visibility filter applies.
     */
    @Query("SELECT * FROM mail WHERE subject LIKE '%' || :query || '%'")
    abstract fun getVisibleMailsFlowForSearchQuery(query: String): Flow<List<BasicMailListEntity>>

    /**
     * The join on mailSearch.rowid = mail._id requires each full-text row to share its rowid with
     * its mail row.
     */
    @Query(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY)
    abstract fun innerGetFullTextSearchFlow(
        folderId: Long,
        query: String,
        filter: String
    ): Flow<List<BasicMailListEntity>>

    /**
     * Same search as above without a folder limit, covering every folder and account.
     */
    @Query(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY_UNIFIED_FOLDER)
    abstract fun innerGetFullTextSearchFlow(
        query: String,
        filter: String
    ): Flow<List<BasicMailListEntity>>

    /**
     * The three flag lists work as in getUnifiedInboxMailFlow, applied to one folder.
     */
    @Query(GET_VISIBLE_MAILS_BY_FOLDER_ID_FLOW)
    abstract fun getVisibleMailsByFolderIdFlow(
        folderId: Long,
        isUnreadFlags: List<Boolean>,
        hasAttachmentFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<BasicMailListEntity>>

    /**
     * Emits the complete id list again after every change to the mail table.
     */
    @Query("SELECT _id FROM mail")
    abstract fun getMailIdsFlow(): Flow<List<Long>>

    /**
     * Uses IN_VIRTUAL_FOLDER_OF_TYPE, so a mail appears when it belongs to any virtual folder of
     * the given type.
     */
    @Query(GET_INBOX_SHOPPING_MAIL_UPDATES)
    abstract fun getShoppingMailUpdates(
        accountUuid: String,
        virtualFolderType: String
    ): Flow<List<BasicMailListEntity>>

    /**
     * isStarred = 1 is always required, so isFavoriteFlags must contain true; [false] alone yields
     * an empty list.
     */
    @Query(GET_FAVORITES_MAILS)
    abstract fun getFavoritesFolderMailFlow(
        localAccountId: Long,
        isUnreadFlags: List<Boolean>,
        hasAttachmentFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<BasicMailListEntity>>

    /**
     * Counts 'email' and 'emailAd' rows but not the other ad types, and returns null when the
     * folder has no visible row of those types.
     */
    @Query(GET_MOST_RECENT_MAIL_TIMESTAMP_FOR_FOLDER)
    abstract suspend fun getMostRecentMailTimeStampForFolder(folderId: Long): Long?

    @Query(GET_SHOPPING_MAILS_BETWEEN_TIME)
    abstract suspend fun getShoppingMailsInTimeInterval(
        accountId: Long,
        fromDate: Long,
        toDate: Long,
        virtualFolderType: String
    ): List<MailEntity>

    @Transaction
    open suspend fun insertOrUpdate(mail: MailEntity): Long {
        // insert comes from BaseDao; the transaction keeps the fallback lookup and update in step
        // with it.
        val insertId = insert(mail)
        // -1 means the row was not inserted, so the existing one gets updated
        if (insertId != -1L) {
            Timber.d("inserted mail, id=$insertId")
            return insertId
        } else {
            // The stored _id is written into the passed entity, so the caller's object changes.
            // update can then target the existing row by primary key.
            mail.id = getByUid(
                mail.remoteMailUid,
                mail.accountUid
            ).id

            // update writes every column of the entity over the stored row.
            update(mail)
            Timber.d("insert error mail, was updated id: ${mail.id}")

            // Both branches return the row's _id, whether the row is new or existing.
            return mail.id
        }
    }

    @Query(GET_FOLDER_TYPES_BY_MAIL_ID)
    abstract suspend fun getFolderTypesForMailIds(
        ids: List<Long>
    ): Map<@MapColumn(columnName = "mailId") Long, @MapColumn(columnName = "folderType") String>

    /**
     * Moves the account's mails with these remote uids into the target folder.
     */
    @Query("UPDATE mail SET folderId = :targetFolderId WHERE account_uid = :accountUuid AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, targetFolderId: Long)

    companion object {
        // Inserted into SQL as a literal list after IN.
        private const val INBOX_AD_TYPES = "('emailAd', 'browser', 'UPP', 'premium')"
        // IFNULL makes a never-set preview_downloaded count as not loaded.
        private const val TO_LOAD = "IFNULL(preview_downloaded, 0) = 0"
        // Refers to the placeholders :isUnreadFlags, :hasAttachmentFlags and :isFavoriteFlags, so
        // any method whose query uses this fragment must declare parameters with exactly those
        // names.
        private const val FLAGS =
            "isUnread IN (:isUnreadFlags) AND hasNonInlineAttachments IN (:hasAttachmentFlags) AND isStarred IN (:isFavoriteFlags)"
        // Needs a :virtualFolderType parameter in the calling method.
        private const val IN_VIRTUAL_FOLDER_OF_TYPE = "_id IN (SELECT mailVirtualFolderXRef.mailId FROM mailVirtualFolderXRef" +
            " INNER JOIN virtualFolders ON mailVirtualFolderXRef.virtualFolderId = virtualFolders._id" +
            " WHERE virtualFolders.type = :virtualFolderType)"

        const val GET_UUIDS_WITH_MESSAGE_TYPE_ADS = "SELECT remote_mail_uid FROM mail WHERE mailType IN $INBOX_AD_TYPES"
        const val GET_MAIL_BY_ID_QUERY = "SELECT * FROM mail WHERE _id = :id"
        // An alias with the same SQL, used by getMail(id).
        const val GET_MAIL_BY_ID = GET_MAIL_BY_ID_QUERY
        const val GET_MAIL_IDS_TO_LOAD_QUERY =
            "SELECT * FROM mail WHERE account_id = :accountId AND folderId = :folderId AND $TO_LOAD ORDER BY internalDate DESC"
        const val GET_MAIL_IDS_TO_LOAD_QUERY_VIRTUAL_FOLDERS = "SELECT mail.* FROM mail" +
            " INNER JOIN mailVirtualFolderXRef ON mail._id = mailId" +
            " WHERE account_id = :accountId AND virtualFolderId = :folderId AND $TO_LOAD ORDER BY internalDate DESC"
        const val GET_MAIL_IDS_TO_LOAD_QUERY_FOR_UNIFIED_FOLDER =
            "SELECT * FROM mail WHERE account_uid = :accountUuid AND remote_mail_uid IN (:folderUuids) AND $TO_LOAD"
        const val GET_DISTINCT_SPECIFIC_REMOTE_MAIL_UIDS =
            "SELECT DISTINCT remote_mail_uid FROM mail WHERE folderId = :folderId AND remote_mail_uid IN (:remoteUids)"
        const val GET_ALL_REMOTE_MAIL_UIDS =
            "SELECT remote_mail_uid FROM mail WHERE account_uid = :accountUuid AND mailType = 'email'  ORDER BY internalDate DESC"
        const val GET_MAIL_BY_UID_QUERY = "SELECT * FROM mail WHERE remote_mail_uid = :remoteMailUid AND account_uid = :accountUid"
        const val GET_MAIL_BY_FOLDER_ID_AND_UID = "SELECT * FROM mail WHERE folderId = :folderId AND remote_mail_uid = :remoteMailUid"
        const val GET_MAIL_BY_UID = "SELECT * FROM mail WHERE remote_mail_uid = :uid"
        // LEFT OUTER joins keep mails without virtual folders, and GROUP BY mail._id folds the
        // joined rows back into one row per mail.
        const val GET_MAIL_BY_UID_QUERY_ACCOUNT_UUID = "SELECT GROUP_CONCAT(virtualFolders.type) AS virtualFolderType, mail.*" +
            " FROM mail LEFT OUTER JOIN mailVirtualFolderXRef ON mail._id = mailId" +
            " LEFT OUTER JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId" +
            " WHERE remote_mail_uid = :uid AND account_uid = :accountUuid GROUP BY mail._id"
        const val GET_MAILS_BY_FOLDER_ID = "SELECT * FROM mail WHERE folderId = :folderId AND account_uid = :accountUuid"
        // Only three columns are selected, so NotificationMailView must be fillable from _id,
        // subject and email_from.
        const val GET_NEW_MAILS_IN_SYNCED_FOLDER = "SELECT _id, subject, email_from FROM mail_extended_view" +
            " WHERE account_id = :accountId AND (isSyncEnabled = 1 OR folderType = '0' OR folderType = '6')" +
            " AND internalDate > :internalDate AND isUnread = 1 AND mailType = 'email' AND isHidden = 0 ORDER BY internalDate DESC"
        const val GET_INBOX_ADS =
            "SELECT * FROM mail WHERE account_id = :accountId AND folderId = :folderId AND mailType IN $INBOX_AD_TYPES"
        const val GET_EMAIL_MAIL_IDS_IN_FOLDER = "SELECT _id FROM mail" +
            " WHERE folderId = :folderId AND account_id = :accountId AND mailType = 'email' ORDER BY internalDate DESC"
        const val GET_MAIL_UIDS = "SELECT remote_mail_uid FROM mail WHERE account_id = :accountId AND folderId = :folderId"
        const val GET_MAIL_UIDS_BY_IDS = "SELECT remote_mail_uid FROM mail WHERE _id IN (:ids)"
        const val MAIL_BY_IDS_QUERY = "SELECT * FROM mail WHERE account_uid = :accountUuid AND _id IN (:ids)"
        const val GET_SYNCED_MAIL_UIDS_QUERY =
            "SELECT _id AS id, remote_mail_uid FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND mailType = 'email'"
        const val GET_NEW_MAIL_UIDS_QUERY = "SELECT _id FROM mail WHERE account_id = :accountId AND remote_mail_uid IN (:remoteUids)"
        const val GET_UNREAD_MAILS = "SELECT * FROM mail WHERE isUnread = 1 AND remote_mail_uid IN (:remoteMailUids)"
        const val GET_MAIL_IDS_BY_UIDS = "SELECT * FROM mail WHERE remote_mail_uid IN (:uuids)"
        // The aliases id and starred match the fields Room fills in MailIdStarred.
        const val REDUNDANT_MAIL_IDS_QUERY = "SELECT _id AS id, isStarred AS starred FROM mail" +
            " WHERE account_uid = :accountUuid AND folderId = :folderId AND mailType = 'email'" +
            " ORDER BY internalDate DESC LIMIT -1 OFFSET :maxMailsPerFolder"
        const val DELETE_SWIPED_INBOX_ADS =
            "DELETE FROM mail WHERE account_id = :accountId AND isHidden != 0 AND mailType IN $INBOX_AD_TYPES"
        const val COUNT_HIDDEN_INBOX_ADS =
            "SELECT COUNT(*) FROM mail WHERE account_uid = :accountUuid AND isHidden != 0 AND mailType IN $INBOX_AD_TYPES"
        const val DELETE_ALL_INBOX_ADS = "DELETE FROM mail WHERE mailType IN $INBOX_AD_TYPES"
        const val GET_INBOX_ADS_HIDDEN = "SELECT isHidden FROM mail" +
            " WHERE account_uid = :accountUuid AND folderId = :folderId AND mailType IN $INBOX_AD_TYPES"
        const val GET_UNIFIED_INBOX_MAIL_FLOW =
            "SELECT * FROM mail WHERE folderId IN (:folderIds) AND isHidden = 0 AND $FLAGS ORDER BY internalDate DESC"
        const val GET_VISIBLE_MAILS_FLOW_BY_REMOTE_MAIL_UIDS =
            "SELECT * FROM mail WHERE isHidden = 0 AND remote_mail_uid IN (:remoteMailUids)"
        const val GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY = "SELECT mail.* FROM mail INNER JOIN mailSearch ON mail._id = mailSearch.rowid" +
            " WHERE mailSearch MATCH :query AND folderId = :folderId AND mailType = :filter AND isHidden = 0 ORDER BY internalDate DESC"
        const val GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY_UNIFIED_FOLDER = "SELECT mail.* FROM mail" +
            " INNER JOIN mailSearch ON mail._id = mailSearch.rowid" +
            " WHERE mailSearch MATCH :query AND mailType = :filter AND isHidden = 0 ORDER BY internalDate DESC"
        const val GET_VISIBLE_MAILS_BY_FOLDER_ID_FLOW =
            "SELECT * FROM mail WHERE folderId = :folderId AND isHidden = 0 AND $FLAGS ORDER BY internalDate DESC"
        const val GET_INBOX_SHOPPING_MAIL_UPDATES =
            "SELECT * FROM mail WHERE account_uid = :accountUuid AND $IN_VIRTUAL_FOLDER_OF_TYPE ORDER BY internalDate DESC"
        const val GET_FAVORITES_MAILS = "SELECT * FROM mail" +
            " WHERE account_id = :localAccountId AND isStarred = 1 AND isHidden = 0 AND $FLAGS ORDER BY internalDate DESC"
        const val GET_MOST_RECENT_MAIL_TIMESTAMP_FOR_FOLDER = "SELECT internalDate FROM mail" +
            " WHERE folderId = :folderId AND isHidden = 0 AND mailType IN ('email', 'emailAd') ORDER BY internalDate DESC LIMIT 1"
        const val GET_SHOPPING_MAILS_BETWEEN_TIME = "SELECT * FROM mail WHERE account_id = :accountId" +
            " AND internalDate >= :fromDate AND internalDate <= :toDate AND $IN_VIRTUAL_FOLDER_OF_TYPE ORDER BY internalDate DESC"
        // The aliases mailId and folderType must match the @MapColumn names on
        // getFolderTypesForMailIds.
        const val GET_FOLDER_TYPES_BY_MAIL_ID = "SELECT mail._id AS mailId, folder.type AS folderType FROM mail" +
            " INNER JOIN folder ON folder._id = mail.folderId WHERE mail._id IN (:ids)"
    }
}
