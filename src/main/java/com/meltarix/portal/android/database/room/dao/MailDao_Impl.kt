/*
 * Maps the mail DAO onto SQLite statements through Room's perform helpers, so most methods only
 * choose a query and say how to bind it. One-shot reads go through read by way of readSuspending
 * or readMailsSuspending. Writes go through write by way of writeSuspending or writeBlocking.
 * Observed lists go through basicMailFlow, which reruns read whenever a watched table changes.
 * List queries are first rewritten by expand and then filled by bindLongs, bindTexts and
 * bindFlags, which each return the next free index so calls can be chained. The insert and update
 * adapters share bindMail and the COLUMNS order, while the two row converters look columns up by
 * name.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.converters.StringListConverter
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.NotificationMailView
import kotlinx.coroutines.flow.Flow

/**
 * Implements MailDao against the `mail` table. Each call borrows a connection from __db, and every
 * prepared statement is closed in a finally block. An IN list gets one placeholder per element.
 */
public class MailDao_Impl(
  __db: RoomDatabase
) : MailDao() {
  /**
   * Each perform call in this class passes (true, false) for a read, meaning read-only without a
   * transaction, and (false, true) for a write, so each write runs in its own transaction.
   */
  private val __db: RoomDatabase

  /**
   * Used by insert. Because of OR IGNORE, a row whose key already exists is skipped without an
   * error.
   */
  internal val __insertAdapterOfMailEntity: EntityInsertAdapter<MailEntity>

  /**
   * Used by insertOrReplaceList. On a key conflict SQLite deletes the existing row and inserts the
   * new one, so the stored row takes all of the entity's values.
   */
  internal val __insertAdapterOfMailEntity_1: EntityInsertAdapter<MailEntity>

  /**
   * Used by deleteList, which returns the count this adapter reports.
   */
  internal val __deleteAdapterOfMailEntity: EntityDeleteOrUpdateAdapter<MailEntity>

  /**
   * Internal so that MailDaoImplUpdateList can run it on its own connection.
   */
  internal val __updateAdapterOfMailEntity: EntityDeleteOrUpdateAdapter<MailEntity>

  internal val __stringListConverter: StringListConverter = StringListConverter

  /**
   * The adapters are built once per DAO and reused by every call. They hold only query text and
   * binding logic, and no per-call state.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMailEntity = object : EntityInsertAdapter<MailEntity>() {
      // The 52 column names and the 52 placeholders line up one to one, and bindMail fills them by
      // index, so COLUMNS, VALUES and bindMail must change together.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `mail` ($COLUMNS) VALUES ($VALUES)"

      protected override fun bind(statement: SQLiteStatement, entity: MailEntity) {
        // Shared with the other two adapters, so all three write the same columns in the same
        // order.
        bindMail(statement, entity)
      }
    }
    this.__insertAdapterOfMailEntity_1 = object : EntityInsertAdapter<MailEntity>() {
      // Same columns and binding as the IGNORE adapter; only the conflict clause differs. An
      // entity with id 0 still gets a new id through nullif.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mail` ($COLUMNS) VALUES ($VALUES)"

      protected override fun bind(statement: SQLiteStatement, entity: MailEntity) {
        bindMail(statement, entity)
      }
    }
    this.__deleteAdapterOfMailEntity = MailDaoImplDeleteAdapter()
    this.__updateAdapterOfMailEntity = object : EntityDeleteOrUpdateAdapter<MailEntity>() {
      // Splitting COLUMNS on commas turns each quoted name into "`name` = ?", giving "`textbody` =
      // ?,`remote_mail_uid` = ?,..." with 52 placeholders, so the WHERE placeholder becomes number
      // 53. OR ABORT makes a constraint failure stop this statement with an exception.
      protected override fun createQuery(): String = "UPDATE OR ABORT `mail` SET ${COLUMNS.split(",").joinToString(",") { "$it = ?" }} WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MailEntity) {
        bindMail(statement, entity)
        // Placeholder 53 is the WHERE id. The SET list also writes _id from placeholder 24 with
        // the same value, so the row keeps its id. There is no nullif here, so an entity with id 0
        // matches only a row whose _id is 0.
        statement.bindLong(53, entity.id)
      }
    }
  }

  /**
   * Goes through the IGNORE adapter, so Room returns -1 when the row was skipped instead of
   * inserted.
   */
  public override suspend fun insert(obj: MailEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMailEntity.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per input mail, in input order. With REPLACE every mail is written, either as a
   * new row or in place of a conflicting one.
   */
  public override suspend fun insertOrReplaceList(mails: List<MailEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMailEntity_1.insertAndReturnIdsList(_connection, mails)
  }

  /**
   * Delegates to UpdateMailEntities on a write connection inside a transaction, so the passed
   * entities are updated together or rolled back together on an exception.
   */
  public override suspend fun update(vararg obj: MailEntity): Int = performSuspending(__db, false, true, UpdateMailEntities(this, obj))

  /**
   * Blocks the calling thread until the transaction ends, then returns the number of rows the
   * delete adapter removed.
   */
  public override fun deleteList(objList: List<MailEntity>): Int = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfMailEntity.handleMultiple(_connection, objList)
  }

  /**
   * The query is copied into Room's own query type so its SQL and bound arguments can be read,
   * then run read-only without a transaction.
   */
  public override fun getList(query: SupportSQLiteQuery): List<MailEntity> {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performBlocking(__db, true, false, MailDaoImplRawQuery(_rawQuery.sql, _rawQuery, this))
  }

  /**
   * Bypasses the perform helpers and hands the cursor straight back. The caller owns it and must
   * close it.
   */
  public override fun getMailCursor(query: SupportSQLiteQuery): Cursor = __db.query(query)

  /**
   * Whatever the base method does runs in one transaction, so its reads and writes commit together
   * or roll back together on an exception.
   */
  public override suspend fun insertOrUpdate(mail: MailEntity): Long = performInTransactionSuspending(__db) {
    super.insertOrUpdate(mail)
  }

  /**
   * The base logic runs in one transaction, so the ids it returns and the delete it performs
   * belong to the same transaction.
   */
  public override suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> =
    performInTransactionSuspending(__db) {
      super.deleteMailsForAccountAndGetDeletedIds(accountUuid)
    }

  /**
   * Nothing is bound, so the constant must take no parameters. Each row yields its first column as
   * text.
   */
  public override suspend fun getMailUuidsByMessageType(): List<String> =
    readSuspending(GET_UUIDS_WITH_MESSAGE_TYPE_ADS, {}) { it.getText(0) }

  /**
   * Uses the same loader as getMail(id), so both give the same result for an id.
   */
  public override suspend fun getById(id: Long): MailEntity? = performSuspending(__db, true, false, MailDaoImplLoadMailById(id, this))

  /**
   * Reruns the load on each change to the mail table and emits its result again.
   */
  public override fun getByIdFlow(id: Long): Flow<MailEntity?> = createFlow(__db, false, arrayOf("mail")) { _connection ->
    MailDaoImplLoadMailById(id, this).invoke(_connection)
  }

  /**
   * Binding is identical to the virtual-folder variant below; only the query constant differs.
   * Both expect accountId at placeholder 1 and folderId at 2.
   */
  public override suspend fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailEntity> =
    readMailsSuspending(GET_MAIL_IDS_TO_LOAD_QUERY) {
      it.bindLong(1, accountId)
      it.bindLong(2, folderId)
    }

  public override suspend fun getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId: Long, folderId: Long): List<MailEntity> =
    readMailsSuspending(GET_MAIL_IDS_TO_LOAD_QUERY_VIRTUAL_FOLDERS) {
      it.bindLong(1, accountId)
      it.bindLong(2, folderId)
    }

  /**
   * expand gives the folder list one placeholder per uuid after the account placeholder. For
   * example, two folders bind the account to 1 and the folders to 2 and 3.
   */
  public override suspend fun getAllMessagesWithPreviewToDownload(accountUuid: String, folderUuids: List<String>): List<MailEntity> =
    readMailsSuspending(expand(GET_MAIL_IDS_TO_LOAD_QUERY_FOR_UNIFIED_FOLDER, folderUuids.size)) {
      it.bindText(1, accountUuid)
      bindTexts(it, 2, folderUuids)
    }

  /**
   * folderId fills placeholder 1 and the uid list starts at 2, so the constant must put the folder
   * test before its IN list.
   */
  public override suspend fun getSpecificDistinctRemoteMailUids(folderId: Long, remoteUids: List<String>): List<String> =
    readSuspending(expand(GET_DISTINCT_SPECIFIC_REMOTE_MAIL_UIDS, remoteUids.size), {
      it.bindLong(1, folderId)
      bindTexts(it, 2, remoteUids)
    }) { it.getText(0) }

  public override suspend fun getAllRemoteMailUuids(accountUuid: String): List<String> =
    performSuspending(__db, true, false, MailDaoImplLoadRemoteMailUids(accountUuid))

  public override suspend fun getByUid(remoteMailUid: String, accountUid: String): MailEntity =
    performSuspending(__db, true, false, MailDaoImplFindByUid(remoteMailUid, accountUid, this))

  public override suspend fun getMail(id: Long): MailEntity? = performSuspending(__db, true, false, MailDaoImplLoadMailById(id, this))

  public override suspend fun getMail(folderId: Long, remoteMailUid: String): MailEntity? =
    performSuspending(__db, true, false, MailDaoImplFindByFolderAndRemoteUid(folderId, remoteMailUid, this))

  public override suspend fun getMail(uid: String): MailEntity? = performSuspending(__db, true, false, MailDaoQueryByRemoteUid(uid, this))

  public override suspend fun getMail(uid: String, accountUuid: String): MailEntity? =
    performSuspending(__db, true, false, MailByUidQuery(uid, accountUuid, this))

  /**
   * Every matching row is converted before firstOrNull picks one. With no ORDER BY, SQLite decides
   * which row comes first when several match.
   */
  public override suspend fun getMailByRemoteId(remoteId: String, accountUuid: String): MailEntity? =
    readMailsSuspending("SELECT * FROM mail WHERE remote_mail_uid = ? AND account_uid = ?") {
      it.bindText(1, remoteId)
      it.bindText(2, accountUuid)
    }.firstOrNull()

  public override suspend fun getMails(folderId: Long, accountUuid: String): List<MailEntity> =
    readMailsSuspending(GET_MAILS_BY_FOLDER_ID) {
      it.bindLong(1, folderId)
      it.bindText(2, accountUuid)
    }

  public override suspend fun getNewMailsInSyncedFolder(accountId: Long, internalDate: Long): List<NotificationMailView> =
    performSuspending(__db, true, false, SelectNotificationMails(accountId, internalDate))

  public override suspend fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity> =
    readMailsSuspending(GET_INBOX_ADS) {
      it.bindLong(1, accountId)
      it.bindLong(2, folderId)
    }

  /**
   * The cast is unchecked: only the list itself is cast, so an element of another type would fail
   * later, where it is read as a Long.
   */
  @Suppress("UNCHECKED_CAST")
  public override suspend fun getEmailMailIdsInFolderIncludingHidden(folderId: Long, accountId: Long): List<Long> =
    performSuspending(__db, true, false) { _connection ->
      MailDaoImplQueryEmailIdsInFolder(folderId, accountId).invoke(_connection) as List<Long>
    }

  public override suspend fun getMailUids(accountId: Long, folderId: Long): List<String> =
    readSuspending(GET_MAIL_UIDS, {
      it.bindLong(1, accountId)
      it.bindLong(2, folderId)
    }) { it.getText(0) }

  public override suspend fun getMailIdsByAccountUuid(accountUuid: String): List<Long> =
    readSuspending("SELECT _id FROM mail WHERE account_uid = ?", { it.bindText(1, accountUuid) }) { it.getLong(0) }

  /**
   * Returns nothing, even though write counts the deleted rows.
   */
  public override suspend fun deleteMailsByAccountUuid(accountUuid: String) {
    writeSuspending("DELETE FROM mail WHERE account_uid = ?") { it.bindText(1, accountUuid) }
  }

  /**
   * Same unchecked cast as above, here to List<String>. The ids bind from placeholder 1 in list
   * order.
   */
  @Suppress("UNCHECKED_CAST")
  public override suspend fun getMailUidsByIds(ids: List<Long>): List<String> = performSuspending(__db, true, false) { _connection ->
    MailDaoImplQueryMailUidsByIds(expand(GET_MAIL_UIDS_BY_IDS, ids.size), ids).invoke(_connection) as List<String>
  }

  /**
   * The account binds to placeholder 1 and the ids from 2. Results come in the query's row order,
   * not in the order of ids.
   */
  public override suspend fun getMailsByIds(accountUuid: String, ids: List<Long>): List<MailEntity> =
    readMailsSuspending(expand(MAIL_BY_IDS_QUERY, ids.size)) {
      it.bindText(1, accountUuid)
      bindLongs(it, 2, ids)
    }

  /**
   * Columns are read by position here, not by name, so the query must return the id first and the
   * remote uid second.
   */
  public override suspend fun getSyncedMailIds(accountUuid: String, folderId: Long): List<MailIdEntity> =
    readSuspending(GET_SYNCED_MAIL_UIDS_QUERY, {
      it.bindText(1, accountUuid)
      it.bindLong(2, folderId)
    }) { MailIdEntity(it.getLong(0), it.getText(1)) }

  /**
   * The account id binds at 1 and the uid list from 2, one placeholder per uid.
   */
  public override suspend fun getMailIdsByRemoteUids(accountId: Long, remoteUids: List<String>): List<Long> =
    readSuspending(expand(GET_NEW_MAIL_UIDS_QUERY, remoteUids.size), {
      it.bindLong(1, accountId)
      bindTexts(it, 2, remoteUids)
    }) { it.getLong(0) }

  /**
   * This overload filters on the account_uid text; the next one filters on the numeric account_id,
   * with the same list expansion.
   */
  public override suspend fun getMailsByRemoteUids(accountUuid: String, remoteUids: List<String>): List<MailEntity> =
    readMailsSuspending(expand("SELECT * FROM mail WHERE account_uid = ? AND remote_mail_uid in (:remoteUids)", remoteUids.size)) {
      it.bindText(1, accountUuid)
      bindTexts(it, 2, remoteUids)
    }

  public override suspend fun getMailsByRemoteUids(accountId: Long, remoteUids: List<String>): List<MailEntity> =
    readMailsSuspending(expand("SELECT * FROM mail WHERE account_id = ? AND remote_mail_uid in (:remoteUids)", remoteUids.size)) {
      it.bindLong(1, accountId)
      bindTexts(it, 2, remoteUids)
    }

  /**
   * There is no filter, so every mail row is mapped, and the whole list is read again on each
   * change to mail.
   */
  public override fun getMailsFlow(): Flow<List<BasicMailListEntity>> = basicMailFlow("SELECT * FROM mail") {}

  public override fun getMailsByFolderIdFlow(folderId: Long): Flow<List<BasicMailListEntity>> =
    basicMailFlow("SELECT * FROM mail WHERE folderId = ?") { it.bindLong(1, folderId) }

  public override fun getMailsByAccountIdFlow(accountId: Long): Flow<List<BasicMailListEntity>> =
    basicMailFlow("SELECT * FROM mail WHERE account_id = ?") { it.bindLong(1, accountId) }

  /**
   * For example, isUnread = {true, false} gives IN (?,?) bound to 1 and 0, which counts starred
   * mails whether read or unread. COUNT(*) yields one row, so the ?: 0 fallback only applies if
   * the read returns nothing.
   */
  public override suspend fun getFavouriteMailsCount(accountUid: String, isUnread: Set<Boolean>): Int =
    readSuspending(
      expand("SELECT COUNT(*) FROM mail WHERE account_uid = ? AND isStarred = 1 AND isHidden = 0 AND mailType = 'email' AND isUnread IN (:isUnread)", isUnread.size),
      {
        it.bindText(1, accountUid)
        bindFlags(it, 2, isUnread.toList())
      },
    ) { it.getLong(0).toInt() }.firstOrNull() ?: 0

  /**
   * Runs on the calling thread and discards the changed-row count.
   */
  public override fun updateMailAttachmentFlag(id: Long, hasAttachments: Boolean) {
    writeBlocking("UPDATE mail SET hasAttachments = ? WHERE _id = ?") {
      it.bindLong(1, hasAttachments.toLong())
      it.bindLong(2, id)
    }
  }

  /**
   * Returns the number of rows changed, as counted by write.
   */
  public override suspend fun updateMailUnreadStateByIds(ids: List<Long>, unread: Boolean): Int =
    writeSuspending(expand("UPDATE mail SET isUnread = ? WHERE _id IN (:ids)", ids.size)) {
      it.bindLong(1, if (unread) 1L else 0L)
      bindLongs(it, 2, ids)
    }

  /**
   * Called with no sizes, so expand only turns plain :name parameters into ?. A (:name) list in
   * this constant would index past the empty sizes and throw.
   */
  public override suspend fun areInboxAdsHidden(accountUuid: String): Int =
    readSuspending(expand(COUNT_HIDDEN_INBOX_ADS), {
      it.bindText(1, accountUuid)
    }) { it.getLong(0).toInt() }.firstOrNull() ?: 0

  public override suspend fun getNumberOfSyncedMails(folderId: Long, accountUuid: String): Int =
    readSuspending("SELECT COUNT(*) FROM mail WHERE folderId = ? AND account_uid = ?", {
      it.bindLong(1, folderId)
      it.bindText(2, accountUuid)
    }) { it.getLong(0).toInt() }.firstOrNull() ?: 0

  /**
   * The array is copied to a list so bindLongs can take it. hidden is bound as given, with no
   * check on its value.
   */
  public override suspend fun updateMailsHiddenState(ids: Array<Long>, hidden: Int) {
    writeSuspending(expand("UPDATE mail SET isHidden = ? WHERE _id IN (:ids)", ids.size)) {
      it.bindLong(1, hidden.toLong())
      bindLongs(it, 2, ids.toList())
    }
  }

  /**
   * There is no account filter, so a remote uid shared by several accounts changes in all of them.
   */
  public override suspend fun updateMailUnreadState(remoteMailUids: List<String>, unread: Boolean): Int =
    writeSuspending(expand("UPDATE mail SET isUnread = ? WHERE remote_mail_uid in (:remoteMailUids)", remoteMailUids.size)) {
      it.bindLong(1, if (unread) 1L else 0L)
      bindTexts(it, 2, remoteMailUids)
    }

  public override suspend fun updateMailAnsweredState(id: Long, answered: Boolean) {
    writeSuspending("UPDATE mail SET isAnswered = ? WHERE _id = ?") {
      it.bindLong(1, if (answered) 1L else 0L)
      it.bindLong(2, id)
    }
  }

  /**
   * Runs MailDaoImplUpdateForwardedState on the transaction's connection and drops its Unit
   * result.
   */
  public override suspend fun updateMailForwardedState(id: Long, forwarded: Boolean) {
    performSuspending(__db, false, true) { _connection ->
      MailDaoImplUpdateForwardedState(id, forwarded).invoke(_connection)
    }
  }

  /**
   * Returns the matching rows themselves, not a number. The uid list starts at placeholder 1.
   */
  public override suspend fun getUnreadCount(remoteMailUids: List<String>): List<MailEntity> =
    readMailsSuspending(expand(GET_UNREAD_MAILS, remoteMailUids.size)) { bindTexts(it, 1, remoteMailUids) }

  public override suspend fun getMailsByUuid(uuids: List<String>): List<MailEntity> =
    readMailsSuspending(expand(GET_MAIL_IDS_BY_UIDS, uuids.size)) { bindTexts(it, 1, uuids) }

  /**
   * The arguments go in a different order from the parameters: state, preview, textBody, id.
   * Swapping the two strings on either side would still compile.
   */
  public override suspend fun updateMailPreview(id: Long, textBody: String, preview: String, state: Int) {
    performSuspending(__db, false, true, MailDaoUpdatePreview(state, preview, textBody, id))
  }

  /**
   * The per-folder limit is widened to Long for binding. Column 1 is read as a flag, so any
   * non-zero value means starred.
   */
  public override suspend fun getRedundantMailIdsAndStarred(
    accountUuid: String,
    folderId: Long,
    maxMailsPerFolder: Int
  ): List<MailIdStarred> = readSuspending(REDUNDANT_MAIL_IDS_QUERY, {
    it.bindText(1, accountUuid)
    it.bindLong(2, folderId)
    it.bindLong(3, maxMailsPerFolder.toLong())
  }) { MailIdStarred(it.getLong(0), it.getLong(1) != 0L) }

  /**
   * bindLongs walks the collection in its own iteration order, and expand has made exactly that
   * many placeholders, so any collection type lines up.
   */
  public override suspend fun deleteByIds(ids: Collection<Long>) {
    writeSuspending(expand("DELETE FROM mail WHERE _id IN (:ids)", ids.size)) { bindLongs(it, 1, ids) }
  }

  /**
   * There is no account filter, so matching uids are deleted in every account.
   */
  public override suspend fun deleteByUids(uids: Collection<String>) {
    writeSuspending(expand("DELETE FROM mail WHERE remote_mail_uid IN (:uids)", uids.size)) { bindTexts(it, 1, uids) }
  }

  public override suspend fun deleteAllMailsInFolder(folderId: Long) {
    performSuspending(__db, false, true, MailDaoDeleteByFolder(folderId))
  }

  /**
   * The shown statement class binds starred at 1 and the ids from 2, which matches the layout
   * expand produces. No changed-row count is returned.
   */
  public override fun updateMailStarredState(ids: List<Long>, starred: Boolean) {
    performBlocking(__db, false, true) { _connection ->
      MailDaoImplUpdateStarredState(expand("UPDATE mail SET isStarred = ? WHERE _id IN (:ids)", ids.size), ids, starred)
        .invoke(_connection)
    }
  }

  /**
   * The placeholder layout is starred, account, then uids from 3, because the SET value comes
   * before the WHERE tests in the SQL.
   */
  public override fun updateMailStarredState(accountUuid: String, uids: Collection<String>, starred: Boolean) {
    writeBlocking(expand("UPDATE mail SET isStarred = ? WHERE account_uid = ? AND remote_mail_uid IN (:uids)", uids.size)) {
      it.bindLong(1, if (starred) 1L else 0L)
      it.bindText(2, accountUuid)
      bindTexts(it, 3, uids)
    }
  }

  /**
   * The html text goes into the body column together with the body state and the images flag, all
   * in one statement.
   */
  public override fun updateMailHTMLBodyState(bodyState: Int, id: Long, html: String, hasImages: Boolean) {
    writeBlocking("UPDATE mail SET body = ?, bodyDownloaded = ?, hasImages = ? WHERE _id = ?") {
      it.bindText(1, html)
      it.bindLong(2, bodyState.toLong())
      it.bindLong(3, if (hasImages) 1L else 0L)
      it.bindLong(4, id)
    }
  }

  public override fun updateMailBodyState(bodyState: Int, id: Long) {
    writeBlocking("UPDATE mail SET bodyDownloaded = ? WHERE _id = ?") {
      it.bindLong(1, bodyState.toLong())
      it.bindLong(2, id)
    }
  }

  /**
   * The ad id is matched against remote_mail_uid by the shown update class.
   */
  public override suspend fun updateInboxAdReadState(adId: String) {
    performSuspending(__db, false, true) { _connection ->
      MailDaoImplUpdateInboxAdReadState(adId).invoke(_connection)
    }
  }

  /**
   * Returns the number of rows deleted.
   */
  public override suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Int =
    writeSuspending(DELETE_SWIPED_INBOX_ADS) { it.bindLong(1, accountId) }

  /**
   * The empty bind means the constant takes no parameters.
   */
  public override suspend fun deleteAllInboxAds() {
    writeSuspending(DELETE_ALL_INBOX_ADS) {}
  }

  /**
   * Returns one Int per matching row, not a single value.
   */
  public override suspend fun areInboxAdsHidden(accountUuid: String, folderId: Long): List<Int> =
    readSuspending(GET_INBOX_ADS_HIDDEN, {
      it.bindText(1, accountUuid)
      it.bindLong(2, folderId)
    }) { it.getLong(0).toInt() }

  public override fun getUnifiedInboxMailFlow(
    isUnreadFlags: List<Boolean>,
    hasAttachmentFlags: List<Boolean>,
    isFavoriteFlags: List<Boolean>,
    folderIds: List<Long>
  ): Flow<List<BasicMailListEntity>> {
    // Sizes are passed as folders, unread, attachment, favourite, so the constant's IN lists must
    // appear in that order.
    val _sql = expand(GET_UNIFIED_INBOX_MAIL_FLOW, folderIds.size, isUnreadFlags.size, hasAttachmentFlags.size, isFavoriteFlags.size)
    return basicMailFlow(_sql) {
      // bindLongs returns the index after the last folder id. For example, three folders fill 1 to
      // 3 and return 4, where the flags start.
      val _next = bindLongs(it, 1, folderIds)
      // Flags are bound list by list, in the same order as the sizes above.
      bindFlags(it, _next, isUnreadFlags, hasAttachmentFlags, isFavoriteFlags)
    }
  }

  /**
   * The term is wrapped in % on both sides, so it matches anywhere in the subject, and % or _
   * inside the term still act as wildcards. Only account_id and subject are tested, so hidden rows
   * come back too.
   */
  public override fun getVisibleMailsFlowForSearchQuery(accountId: Long, query: String): Flow<List<BasicMailListEntity>> =
    basicMailFlow("SELECT * FROM mail WHERE account_id = ? AND subject LIKE '%' || ? || '%'") {
      it.bindLong(1, accountId)
      it.bindText(2, query)
    }

  public override fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<BasicMailListEntity>> =
    basicMailFlow(expand(GET_VISIBLE_MAILS_FLOW_BY_REMOTE_MAIL_UIDS, remoteMailUids.size)) { bindTexts(it, 1, remoteMailUids) }

  /**
   * Same substring match, across all accounts.
   */
  public override fun getVisibleMailsFlowForSearchQuery(query: String): Flow<List<BasicMailListEntity>> =
    basicMailFlow("SELECT * FROM mail WHERE subject LIKE '%' || ? || '%'") { it.bindText(1, query) }

  /**
   * Also watches mailSearch, so changes to that table rerun the search. The query binds at 1,
   * folderId at 2 and filter at 3.
   */
  public override fun innerGetFullTextSearchFlow(folderId: Long, query: String, filter: String): Flow<List<BasicMailListEntity>> =
    basicMailFlow(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY, "mailSearch") {
      it.bindText(1, query)
      it.bindLong(2, folderId)
      it.bindText(3, filter)
    }

  /**
   * Same search without a folder, so filter moves to placeholder 2.
   */
  public override fun innerGetFullTextSearchFlow(query: String, filter: String): Flow<List<BasicMailListEntity>> =
    basicMailFlow(GET_VISIBLE_MAILS_USING_FTS_SEARCH_QUERY_UNIFIED_FOLDER, "mailSearch") {
      it.bindText(1, query)
      it.bindText(2, filter)
    }

  public override fun getVisibleMailsByFolderIdFlow(
    folderId: Long,
    isUnreadFlags: List<Boolean>,
    hasAttachmentFlags: List<Boolean>,
    isFavoriteFlags: List<Boolean>
  ): Flow<List<BasicMailListEntity>> {
    // One size per flag list, in the order they are bound from placeholder 2.
    val _sql = expand(GET_VISIBLE_MAILS_BY_FOLDER_ID_FLOW, isUnreadFlags.size, hasAttachmentFlags.size, isFavoriteFlags.size)
    return basicMailFlow(_sql) {
      it.bindLong(1, folderId)
      bindFlags(it, 2, isUnreadFlags, hasAttachmentFlags, isFavoriteFlags)
    }
  }

  /**
   * Returns every id, read again on each change to mail.
   */
  public override fun getMailIdsFlow(): Flow<List<Long>> = createFlow(__db, false, arrayOf("mail")) { _connection ->
    read(_connection, "SELECT _id FROM mail", {}) { it.getLong(0) }
  }

  /**
   * Watches the two extra tables as well, so a change in any of the three reruns the query.
   */
  public override fun getShoppingMailUpdates(accountUuid: String, virtualFolderType: String): Flow<List<BasicMailListEntity>> =
    basicMailFlow(GET_INBOX_SHOPPING_MAIL_UPDATES, "mailVirtualFolderXRef", "virtualFolders") {
      it.bindText(1, accountUuid)
      it.bindText(2, virtualFolderType)
    }

  public override fun getFavoritesFolderMailFlow(
    localAccountId: Long,
    isUnreadFlags: List<Boolean>,
    hasAttachmentFlags: List<Boolean>,
    isFavoriteFlags: List<Boolean>
  ): Flow<List<BasicMailListEntity>> {
    val _sql = expand(GET_FAVORITES_MAILS, isUnreadFlags.size, hasAttachmentFlags.size, isFavoriteFlags.size)
    return basicMailFlow(_sql) {
      // The local account id takes placeholder 1, then the flags follow as in the folder variant.
      it.bindLong(1, localAccountId)
      bindFlags(it, 2, isUnreadFlags, hasAttachmentFlags, isFavoriteFlags)
    }
  }

  public override suspend fun getMostRecentMailTimeStampForFolder(folderId: Long): Long? =
    performSuspending(__db, true, false, MailDaoImplGetMostRecentMailTimeStamp(folderId))

  /**
   * The result list is cast without checking its elements, as for the id queries above.
   */
  @Suppress("UNCHECKED_CAST")
  public override suspend fun getShoppingMailsInTimeInterval(
    accountId: Long,
    fromDate: Long,
    toDate: Long,
    virtualFolderType: String
  ): List<MailEntity> = performSuspending(__db, true, false) { _connection ->
    MailDaoImplQueryMailsInTimeInterval(accountId, fromDate, toDate, virtualFolderType, this).invoke(_connection) as List<MailEntity>
  }

  /**
   * Column 0 is the key and column 1 the folder type. If a key came back twice, toMap would keep
   * the last pair.
   */
  public override suspend fun getFolderTypesForMailIds(ids: List<Long>): Map<Long, String> =
    readSuspending(expand(GET_FOLDER_TYPES_BY_MAIL_ID, ids.size), { bindLongs(it, 1, ids) }) {
      it.getLong(0) to it.getText(1)
    }.toMap()

  /**
   * Only folderId changes. The placeholder layout is target folder, account, then uids from 3.
   */
  public override fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, targetFolderId: Long) {
    writeBlocking(expand("UPDATE mail SET folderId = ? WHERE account_uid = ? AND remote_mail_uid IN (:remoteMailUids)", remoteMailUids.size)) {
      it.bindLong(1, targetFolderId)
      it.bindText(2, accountUuid)
      bindTexts(it, 3, remoteMailUids)
    }
  }

  /**
   * Binds first, then steps through the rows, calling item while the statement sits on each one.
   * item must read what it needs before it returns, because the next step moves the statement on.
   * A query with no rows gives an empty list.
   */
  private fun <T> read(
    _connection: androidx.sqlite.SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
    item: (SQLiteStatement) -> T
  ): List<T> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      val _result: MutableList<T> = mutableListOf()
      while (_stmt.step()) {
        _result.add(item(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only and without a transaction. The suspension ends once read has built the full list.
   */
  private suspend fun <T> readSuspending(_sql: String, bind: (SQLiteStatement) -> Unit, item: (SQLiteStatement) -> T): List<T> =
    performSuspending(__db, true, false) { _connection -> read(_connection, _sql, bind, item) }

  /**
   * Rows are mapped by column name, so the query may select any subset of mail's columns.
   */
  private suspend fun readMailsSuspending(_sql: String, bind: (SQLiteStatement) -> Unit): List<MailEntity> =
    readSuspending(_sql, bind) { __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(it) }

  /**
   * The watched tables are always mail plus any extras. A change to a table the query reads but
   * that is not listed will not rerun it.
   */
  private fun basicMailFlow(_sql: String, vararg extraTables: String, bind: (SQLiteStatement) -> Unit): Flow<List<BasicMailListEntity>> =
    createFlow(__db, false, arrayOf("mail", *extraTables)) { _connection ->
      read(_connection, _sql, bind) { __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesBasicMailListEntity(it) }
    }

  /**
   * Runs one statement that yields no rows and reports how many rows it changed.
   */
  private fun write(_connection: androidx.sqlite.SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    // The count is read on the same connection after the statement has stepped, inside the
    // caller's write transaction.
    return androidx.room.util.getTotalChangedRows(_connection)
  }

  private suspend fun writeSuspending(_sql: String, bind: (SQLiteStatement) -> Unit): Int =
    performSuspending(__db, false, true) { _connection -> write(_connection, _sql, bind) }

  /**
   * Same as writeSuspending, but it blocks the calling thread until the write transaction ends.
   */
  private fun writeBlocking(_sql: String, bind: (SQLiteStatement) -> Unit): Int =
    performBlocking(__db, false, true) { _connection -> write(_connection, _sql, bind) }

  public companion object {
    /** The columns of the mail table, in the order that bindMail fills them. */
    private const val COLUMNS: String = "`textbody`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`," +
      "`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`priority`,`body`,`preview`,`syncStatus`,`isHidden`," +
      "`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`mailType`,`_id`,`virtualFolderType`,`internalDate`," +
      "`dispositionNotificationExpected`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`," +
      "`isStarred`,`isSynced`,`isVisible`,`sealUri`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`," +
      "`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`," +
      "`folderPath`,`folderType`,`isNew`,`brandAvatarUri`,`contentTrusted`,`groupIds`,`mail_sender_id`"

    /** An _id of 0 is bound as NULL, so SQLite assigns a new one. */
    private const val VALUES: String = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"

    /**
     * Replaces each `(:name)` IN list of the query, in order, with as many placeholders as the
     * matching size, and every other `:name` with one placeholder.
     */
    internal fun expand(query: String, vararg sizes: Int): String {
      val _stringBuilder = StringBuilder()
      var _listIndex = 0
      var _start = 0
      // The list form is tried first, so "(:ids)" becomes a list while a bare ":id" becomes one ?.
      // For example, "a = :x AND b IN (:ids)" with size 3 gives "a = ? AND b IN (?,?,?)".
      val _parameter = Regex("\\(:\\w+\\)|:\\w+")
      for (_match in _parameter.findAll(query)) {
        // Copies the text between the previous match and this one unchanged.
        _stringBuilder.append(query, _start, _match.range.first)
        if (_match.value.startsWith("(")) {
          _stringBuilder.append("(")
          // sizes is used in order. Fewer sizes than lists throws ArrayIndexOutOfBoundsException,
          // extra sizes are ignored, and a size of 0 leaves "()".
          appendPlaceholders(_stringBuilder, sizes[_listIndex++])
          _stringBuilder.append(")")
        } else {
          _stringBuilder.append("?")
        }
        // range.last is inclusive, hence the + 1, so copying resumes right after the match.
        _start = _match.range.last + 1
      }
      // Appends the text after the last match, or the whole query if nothing matched.
      _stringBuilder.append(query, _start, query.length)
      return _stringBuilder.toString()
    }

    /**
     * Binds in the collection's iteration order from start and returns the next free index. An
     * empty collection binds nothing and returns start.
     */
    private fun bindLongs(statement: SQLiteStatement, start: Int, values: Collection<Long>): Int {
      var _argIndex = start
      for (_item in values) {
        statement.bindLong(_argIndex++, _item)
      }
      return _argIndex
    }

    /**
     * Same contract as bindLongs, for text values.
     */
    private fun bindTexts(statement: SQLiteStatement, start: Int, values: Collection<String>): Int {
      var _argIndex = start
      for (_item in values) {
        statement.bindText(_argIndex++, _item)
      }
      return _argIndex
    }

    /**
     * For example, start 2 with [true], [true, false] and [] binds 2=1, 3=1, 4=0 and returns 5.
     */
    private fun bindFlags(statement: SQLiteStatement, start: Int, vararg flagLists: List<Boolean>): Int {
      var _argIndex = start
      for (_flags in flagLists) {
        for (_item in _flags) {
          statement.bindLong(_argIndex++, if (_item) 1L else 0L)
        }
      }
      return _argIndex
    }

    /**
     * A null value becomes SQL NULL rather than an empty string.
     */
    private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
      if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
      if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    /**
     * Used by bindMail and updateMailAttachmentFlag: true gives 1, false gives 0.
     */
    private fun Boolean.toLong(): Long = if (this) 1L else 0L

    /** Binds parameters 1 to 52 in the order of [COLUMNS]. */
    private fun bindMail(statement: SQLiteStatement, entity: MailEntity) {
      bindTextOrNull(statement, 1, entity.textBody)
      statement.bindText(2, entity.remoteMailUid)
      statement.bindLong(3, entity.folderId)
      statement.bindText(4, entity.accountUid)
      statement.bindLong(5, entity.accountId)
      bindTextOrNull(statement, 6, entity.subject)
      statement.bindText(7, entity.sender)
      bindTextOrNull(statement, 8, entity.from)
      bindTextOrNull(statement, 9, entity.replyTo)
      bindTextOrNull(statement, 10, entity.to)
      bindTextOrNull(statement, 11, entity.cc)
      bindTextOrNull(statement, 12, entity.bcc)
      bindLongOrNull(statement, 13, entity.date)
      bindLongOrNull(statement, 14, entity.priority?.toLong())
      // bodyUri fills the body column, and the converter reads body back into bodyUri.
      bindTextOrNull(statement, 15, entity.bodyUri)
      bindTextOrNull(statement, 16, entity.preview)
      statement.bindLong(17, entity.syncStatus.toLong())
      statement.bindLong(18, entity.isHidden.toLong())
      statement.bindLong(19, entity.bodyDownloaded.toLong())
      bindLongOrNull(statement, 20, entity.previewDownloaded?.toLong())
      bindTextOrNull(statement, 21, entity.mailBodyUri)
      bindTextOrNull(statement, 22, entity.pgpType)
      statement.bindText(23, entity.mailType)
      // The id is placeholder 24, which VALUES wraps in nullif, so an id of 0 lets SQLite pick a
      // new id on insert.
      statement.bindLong(24, entity.id)
      bindTextOrNull(statement, 25, entity.virtualFolderTypes)
      statement.bindLong(26, entity.internalDate)
      statement.bindLong(27, entity.dispositionNotificationExpected.toLong())
      statement.bindLong(28, entity.hasAttachments.toLong())
      statement.bindLong(29, entity.hasNonInlineAttachments.toLong())
      statement.bindLong(30, entity.isUnread.toLong())
      statement.bindLong(31, entity.isForwarded.toLong())
      statement.bindLong(32, entity.isAnswered.toLong())
      statement.bindLong(33, entity.isStarred.toLong())
      statement.bindLong(34, entity.isSynced.toLong())
      statement.bindLong(35, entity.isVisible.toLong())
      bindTextOrNull(statement, 36, entity.sealUri)
      statement.bindLong(37, entity.isTrusted.toLong())
      bindTextOrNull(statement, 38, entity.trustedLogoId)
      bindTextOrNull(statement, 39, entity.trustedCheckId)
      statement.bindLong(40, entity.shouldShowPictures.toLong())
      statement.bindLong(41, entity.hasImages.toLong())
      statement.bindLong(42, entity.hasHtmlDisplayPart.toLong())
      statement.bindLong(43, entity.hasDisplayParts.toLong())
      statement.bindLong(44, entity.isOneClickNewsletterUnsubscription.toLong())
      bindTextOrNull(statement, 45, entity.newsletterUnsubscribeUri)
      bindTextOrNull(statement, 46, entity.folderName)
      bindTextOrNull(statement, 47, entity.folderType)
      statement.bindLong(48, entity.isNew.toLong())
      bindTextOrNull(statement, 49, entity.brandAvatarUri)
      // contentTrusted is bound as a number only when present. The converter turns it back into a
      // Boolean, with non-zero meaning true.
      bindLongOrNull(statement, 50, entity.contentTrusted?.toLong())
      // groupIds is stored as one text value made by StringListConverter and is always bound,
      // never NULL.
      statement.bindText(51, StringListConverter.fromStringList(entity.groupIds))
      bindTextOrNull(statement, 52, entity.mailSenderId)
    }

    /**
     * getColumnIndex gives -1 when the result has no such column, so a missing column and a NULL
     * both read as null.
     */
    private fun SQLiteStatement.text(name: String): String? {
      val _index = getColumnIndex(this, name)
      return if (_index == -1 || isNull(_index)) null else getText(_index)
    }

    private fun SQLiteStatement.long(name: String): Long? {
      val _index = getColumnIndex(this, name)
      return if (_index == -1 || isNull(_index)) null else getLong(_index)
    }

    /**
     * A missing column, NULL and 0 all read as false; any other number reads as true.
     */
    private fun SQLiteStatement.flag(name: String): Boolean = (long(name) ?: 0L) != 0L

    /**
     * Reads a row of any query over the mail table; a column that the query leaves out reads as
     * null, 0, false or "" as its field allows.
     */
    internal fun __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(statement: SQLiteStatement): MailEntity =
      MailEntity(
        textBody = statement.text("textbody"),
        remoteMailUid = statement.text("remote_mail_uid") ?: "",
        folderId = statement.long("folderId") ?: 0L,
        accountUid = statement.text("account_uid") ?: "",
        accountId = statement.long("account_id") ?: 0L,
        subject = statement.text("subject"),
        sender = statement.text("sender") ?: "",
        from = statement.text("email_from"),
        replyTo = statement.text("replyTo"),
        to = statement.text("email_to"),
        cc = statement.text("cc"),
        bcc = statement.text("bcc"),
        date = statement.long("date"),
        priority = statement.long("priority")?.toInt(),
        bodyUri = statement.text("body"),
        preview = statement.text("preview"),
        syncStatus = (statement.long("syncStatus") ?: 0L).toInt(),
        isHidden = (statement.long("isHidden") ?: 0L).toInt(),
        bodyDownloaded = (statement.long("bodyDownloaded") ?: 0L).toInt(),
        previewDownloaded = statement.long("preview_downloaded")?.toInt(),
        mailBodyUri = statement.text("mailBodyURI"),
        pgpType = statement.text("pgpType"),
        mailType = statement.text("mailType") ?: "",
        id = statement.long("_id") ?: 0L,
        virtualFolderTypes = statement.text("virtualFolderType"),
        internalDate = statement.long("internalDate") ?: 0L,
        dispositionNotificationExpected = statement.flag("dispositionNotificationExpected"),
        hasAttachments = statement.flag("hasAttachments"),
        hasNonInlineAttachments = statement.flag("hasNonInlineAttachments"),
        isUnread = statement.flag("isUnread"),
        isForwarded = statement.flag("isForwarded"),
        isAnswered = statement.flag("isAnswered"),
        isStarred = statement.flag("isStarred"),
        isSynced = statement.flag("isSynced"),
        isVisible = statement.flag("isVisible"),
        sealUri = statement.text("sealUri"),
        isTrusted = statement.flag("trusted"),
        trustedLogoId = statement.text("trustedLogoId"),
        trustedCheckId = statement.text("trustedCheckId"),
        shouldShowPictures = statement.flag("shouldShowPictures"),
        hasImages = statement.flag("hasImages"),
        hasHtmlDisplayPart = statement.flag("hasHtmlDisplayPart"),
        hasDisplayParts = statement.flag("hasDisplayParts"),
        isOneClickNewsletterUnsubscription = statement.flag("isOneClickNewsletterUnsubscription"),
        newsletterUnsubscribeUri = statement.text("newsletterUnsubscribeUri"),
        folderName = statement.text("folderPath"),
        folderType = statement.text("folderType"),
        isNew = statement.flag("isNew"),
        brandAvatarUri = statement.text("brandAvatarUri"),
        contentTrusted = statement.long("contentTrusted")?.let { it != 0L },
        groupIds = statement.text("groupIds")?.let { StringListConverter.toStringList(it) } ?: emptyList(),
        mailSenderId = statement.text("mail_sender_id")
      )

    /** Reads a mail-list row the same way; the list row has no text body or group ids. */
    internal fun __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesBasicMailListEntity(
      statement: SQLiteStatement
    ): BasicMailListEntity {
      // The list row is read through the full MailEntity, so missing columns get the same
      // defaults. virtualFolderTypes, contentTrusted and mailSenderId are read as well and then
      // dropped.
      val _mail = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(statement)
      // The arguments are positional: id comes 23rd, after mailType. Neighbours share types, so
      // the order must follow the constructor exactly.
      return BasicMailListEntity(
        _mail.remoteMailUid, _mail.folderId, _mail.accountUid, _mail.accountId, _mail.subject, _mail.sender, _mail.from,
        _mail.replyTo, _mail.to, _mail.cc, _mail.bcc, _mail.date, _mail.priority, _mail.bodyUri, _mail.preview,
        _mail.syncStatus, _mail.isHidden, _mail.bodyDownloaded, _mail.previewDownloaded, _mail.mailBodyUri,
        _mail.pgpType, _mail.mailType, _mail.id, _mail.internalDate, _mail.dispositionNotificationExpected,
        _mail.hasAttachments, _mail.hasNonInlineAttachments, _mail.isUnread, _mail.isForwarded, _mail.isAnswered,
        _mail.isStarred, _mail.isSynced, _mail.isVisible, _mail.sealUri, _mail.isTrusted, _mail.trustedLogoId,
        _mail.trustedCheckId, _mail.shouldShowPictures, _mail.hasImages, _mail.hasHtmlDisplayPart,
        _mail.hasDisplayParts, _mail.isOneClickNewsletterUnsubscription, _mail.newsletterUnsubscribeUri,
        _mail.folderName, _mail.folderType, _mail.isNew, _mail.brandAvatarUri
      )
    }
  }
}
