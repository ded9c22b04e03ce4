/*
 * Stores, changes and reads inbox ad rows in the inboxaddata table through Room, turning each row
 * into an InboxAdData and back. The init block builds one insertion adapter, a deletion and an
 * update adapter keyed on adId, and six shared statements, all on the database passed in.
 * Single-statement writes wrap one of these in begin, mark successful and end, so a thrown error
 * leaves the table as it was. Reads bind arguments into a pooled query, map each cursor row by
 * column name, converting the non-primitive fields through one shared converter, and then release
 * the query. Suspending methods go through CoroutinesRoom, Blocking ones run on the caller's
 * thread, and the two Flow methods query again whenever the table changes.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.model.MessageType
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements InboxAdDao on the RoomDatabase given to the constructor. Every adapter, shared
 * statement and query below is tied to that one database, so suspending, blocking and Flow members
 * all read and write the same inboxaddata table. Writes commit in their own transaction unless
 * they run inside the withTransaction blocks further down. The Flow readers are driven by Room's
 * table invalidation, so they emit fresh lists after a write has committed, not while it is still
 * in progress.
 */
@Suppress("unchecked_cast", "DEPRECATION")
public class InboxAdDao_Impl(
  __db: RoomDatabase,
) : InboxAdDao {
  /**
   * The database that owns the inboxaddata table. beginTransaction, setTransactionSuccessful and
   * endTransaction are called on it around every write, every read cursor comes from it, and
   * withTransaction uses it for the two interface defaults. It is assigned first in init; the
   * adapters and statements created after it are handed the same constructor argument, so they all
   * work against one database.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both bind methods and every reader. The text it writes for
   * messageType, the JSON it writes for targeting and the string it writes for each URL list must
   * be exactly what its reverse functions read back, otherwise a saved row does not come back
   * equal to the object that was stored. Changing one direction of a conversion therefore means
   * changing the other and handling rows already on disk.
   */
  private val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  /**
   * Writes whole InboxAdData objects with INSERT OR REPLACE and reports the row id of each insert.
   * Only insertInboxAds uses it; all other changes go through the update adapter or the shared
   * statements.
   */
  private val __insertionAdapterOfInboxAdData: EntityInsertionAdapter<InboxAdData>

  /**
   * Removes rows by adId alone. delete and deleteAll both go through it, so the other fields of
   * the object passed in play no part in choosing which row disappears; an object holding stale
   * data but the right adId still removes that row.
   */
  private val __deletionAdapterOfInboxAdData: EntityDeletionOrUpdateAdapter<InboxAdData>

  /**
   * Rewrites every column of the row whose adId equals the object's adId. update and
   * updateBlocking share it, so both need the full current object: a field left stale in the
   * object overwrites the stored value, for example an isRead of false would undo a read mark
   * saved earlier.
   */
  private val __updateAdapterOfInboxAdData: EntityDeletionOrUpdateAdapter<InboxAdData>

  /**
   * Each shared statement below keeps one compiled SQL statement that acquire hands out and
   * release takes back, so repeated calls reuse it. Arguments are bound by position after acquire,
   * and every method here calls release in a finally block. This one holds the age-based delete
   * used by deleteInboxAdsOlderThanDeletionInterval.
   */
  private val __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval: SharedSQLiteStatement

  /**
   * Holds the update that clears isFallback and isHidden on the rows pointing to one parent uuid;
   * only enableFallBackFor uses it.
   */
  private val __preparedStmtOfEnableFallBackFor: SharedSQLiteStatement

  /**
   * Holds the single-column update of pgaAspectRatio for one uuid; only updatePgaAspectRatio uses
   * it.
   */
  private val __preparedStmtOfUpdatePgaAspectRatio: SharedSQLiteStatement

  /**
   * Holds the unconditional delete of every row in the table, for all accounts and folders; only
   * deleteAllMessagesBlocking uses it.
   */
  private val __preparedStmtOfDeleteAllMessagesBlocking: SharedSQLiteStatement

  /**
   * Holds the update that sets idDeleted to 1 on every row; only expireAllInboxAds uses it. Rows
   * stay in the table afterwards and only drop out of the filtered reads.
   */
  private val __preparedStmtOfExpireAllInboxAds: SharedSQLiteStatement

  /**
   * Holds the delete of all rows of one account; only deleteAllMessagesByAccountUuidBlocking uses
   * it.
   */
  private val __preparedStmtOfDeleteAllMessagesByAccountUuidBlocking: SharedSQLiteStatement

  /**
   * Assignments run in field order: the database first, then the three entity adapters, then the
   * six shared statements. Each adapter and statement only supplies its SQL text and, for the
   * adapters, a bind method; the SQL is compiled by Room when a method first acquires or uses it,
   * not here, so a typo in a query surfaces on first use rather than at construction.
   */
  init {
    this.__db = __db
    // insertInboxAds hands the whole list to this adapter, which binds and executes the insert
    // once per element on the same compiled statement.
    this.__insertionAdapterOfInboxAdData = object : EntityInsertionAdapter<InboxAdData>(__db) {
      // The 32 placeholders line up with the 32 listed columns in order. The first one, adId,
      // passes through nullif(?, 0): an adId of 0 reaches the table as NULL, which for an integer
      // key column lets SQLite pick the id, while any other value, say 42, is written as given and
      // OR REPLACE first removes an existing row that conflicts with it on a unique key. A new
      // column must be added to this list, to VALUES and to bind at the same position.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inboxaddata` (`adId`,`uuid`,`position`,`sender`,`subject`,`preview`,`promoText`,`messageType`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`,`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`,`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`,`ppid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into placeholders 1 to 32 following the column list exactly: index n
      // carries the value for the n-th column. Reordering a single bind shifts a value into
      // another column, and because SQLite accepts most types in most columns, the mistake can go
      // unnoticed until the row is read back.
      protected override fun bind(statement: SupportSQLiteStatement, entity: InboxAdData) {
        statement.bindLong(1, entity.adId)
        statement.bindString(2, entity.uuid)
        statement.bindLong(3, entity.position.toLong())
        // The nullable fields (sender, preview, promoText, iconUrl, avatarIconUrl, bannerId,
        // parentAdUuid and ppid) are checked for null and bound with bindNull; every other field
        // is bound directly, so those entity fields are expected to be non-null.
        if (entity.sender == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.sender)
        }
        statement.bindString(5, entity.subject)
        if (entity.preview == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.preview)
        }
        if (entity.promoText == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.promoText)
        }
        // messageType is stored as the converter's text form rather than an ordinal.
        // getAllInboxAdByAccountUuidFlow compares its messageType argument with this stored text,
        // so the caller must pass the same text form.
        statement.bindString(8, __inboxAdsDatabaseConverter.fromMessageTypeToText(entity.messageType))
        statement.bindString(9, entity.contentUrl)
        statement.bindString(10, entity.optoutUrl)
        // The targeting map is stored as one JSON string produced by the converter, and the
        // readers rebuild it with getMapFromJsonString, so the whole map lives in a single column
        // of the row.
        statement.bindString(11, __inboxAdsDatabaseConverter.getJsonStringFromMap(entity.targeting))
        statement.bindLong(12, entity.expiresAt)
        if (entity.iconUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.iconUrl)
        }
        if (entity.avatarIconUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.avatarIconUrl)
        }
        // Each of the three tracking URL lists is flattened into one string by fromListToString
        // here and restored by fromStringToList in the readers.
        statement.bindString(15,
            __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrl))
        statement.bindString(16,
            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrl))
        statement.bindString(17,
            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrl))
        // SQLite has no boolean type, so each flag is bound as 1 for true and 0 for false. The
        // readers treat any non-zero value as true, and the SQL filters such as isHidden = 0 and
        // idDeleted = 0 rely on false being stored exactly as 0.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        val _tmp_1: Int = if (entity.idDeleted) 1 else 0
        statement.bindLong(19, _tmp_1.toLong())
        statement.bindString(20, entity.accountUuid)
        statement.bindLong(21, entity.lastTracked)
        val _tmp_2: Int = if (entity.isFallback) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(23, _tmp_3.toLong())
        statement.bindLong(24, entity.insertTimestamp)
        statement.bindString(25, entity.campaignId)
        if (entity.bannerId == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.bannerId)
        }
        statement.bindString(27, entity.folderType)
        statement.bindLong(28, entity.closeButtonDelay)
        val _tmp_4: Int = if (entity.showVisuals) 1 else 0
        statement.bindLong(29, _tmp_4.toLong())
        // The Float is widened to Double for binding and stored as a REAL; the readers narrow it
        // back with getFloat. Widening a Float loses nothing, so a value such as 1.7777778f comes
        // back as the same Float.
        statement.bindDouble(30, entity.pgaAspectRatio.toDouble())
        if (entity.parentAdUuid == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, entity.parentAdUuid)
        }
        if (entity.ppid == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, entity.ppid)
        }
      }
    }
    // Deletes match on adId only, bound at placeholder 1. An object whose adId has no row removes
    // nothing and raises no error.
    this.__deletionAdapterOfInboxAdData = object : EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `inboxaddata` WHERE `adId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: InboxAdData) {
        statement.bindLong(1, entity.adId)
      }
    }
    // The update writes all 32 columns, adId included, and selects the target row by the same adId
    // again at placeholder 33, so the key column is rewritten with its own value and the other 31
    // columns take the object's values.
    this.__updateAdapterOfInboxAdData = object : EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      // OR ROLLBACK makes a constraint conflict during this update roll back the whole transaction
      // open at that moment, including earlier writes in it, instead of failing only this
      // statement. When update or updateBlocking is called on its own, that transaction is the one
      // the method itself opened.
      protected override fun createQuery(): String = "UPDATE OR ROLLBACK `inboxaddata` SET `adId` = ?,`uuid` = ?,`position` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`promoText` = ?,`messageType` = ?,`contentUrl` = ?,`optoutUrl` = ?,`targeting` = ?,`expiresAt` = ?,`iconUrl` = ?,`avatarIconUrl` = ?,`deleteTrackingUrl` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`isRead` = ?,`idDeleted` = ?,`accountUuid` = ?,`lastTracked` = ?,`isFallback` = ?,`isHidden` = ?,`insertTimestamp` = ?,`campaignId` = ?,`bannerId` = ?,`folderType` = ?,`closeButtonDelay` = ?,`showVisuals` = ?,`pgaAspectRatio` = ?,`parentAdUuid` = ?,`ppid` = ? WHERE `adId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: InboxAdData) {
        statement.bindLong(1, entity.adId)
        statement.bindString(2, entity.uuid)
        statement.bindLong(3, entity.position.toLong())
        if (entity.sender == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.sender)
        }
        statement.bindString(5, entity.subject)
        if (entity.preview == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.preview)
        }
        if (entity.promoText == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.promoText)
        }
        statement.bindString(8, __inboxAdsDatabaseConverter.fromMessageTypeToText(entity.messageType))
        statement.bindString(9, entity.contentUrl)
        statement.bindString(10, entity.optoutUrl)
        statement.bindString(11, __inboxAdsDatabaseConverter.getJsonStringFromMap(entity.targeting))
        statement.bindLong(12, entity.expiresAt)
        if (entity.iconUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.iconUrl)
        }
        if (entity.avatarIconUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.avatarIconUrl)
        }
        statement.bindString(15,
            __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrl))
        statement.bindString(16,
            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrl))
        statement.bindString(17,
            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrl))
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        val _tmp_1: Int = if (entity.idDeleted) 1 else 0
        statement.bindLong(19, _tmp_1.toLong())
        statement.bindString(20, entity.accountUuid)
        statement.bindLong(21, entity.lastTracked)
        val _tmp_2: Int = if (entity.isFallback) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(23, _tmp_3.toLong())
        statement.bindLong(24, entity.insertTimestamp)
        statement.bindString(25, entity.campaignId)
        if (entity.bannerId == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.bannerId)
        }
        statement.bindString(27, entity.folderType)
        statement.bindLong(28, entity.closeButtonDelay)
        val _tmp_4: Int = if (entity.showVisuals) 1 else 0
        statement.bindLong(29, _tmp_4.toLong())
        statement.bindDouble(30, entity.pgaAspectRatio.toDouble())
        if (entity.parentAdUuid == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, entity.parentAdUuid)
        }
        if (entity.ppid == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, entity.ppid)
        }
        // Placeholder 33 fills the WHERE clause and repeats the adId already bound at placeholder
        // 1.
        statement.bindLong(33, entity.adId)
      }
    }
    this.__preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // SQLite numbers named parameters by first appearance, so :currentTimeStamp is position 1
        // and :daysToPreserve position 2. A row is deleted when currentTimeStamp minus lastTracked
        // is at least the second value: with 10000, lastTracked 4000 and a second value of 5000
        // the gap is 6000, so the row goes; with lastTracked 6000 the gap is 4000, so it stays.
        // Both arguments must use the same unit as lastTracked.
        val _query: String = "Delete from inboxaddata Where (:currentTimeStamp - lastTracked)>=:daysToPreserve"
        return _query
      }
    }
    this.__preparedStmtOfEnableFallBackFor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Clears isFallback and isHidden together on every row whose parentAdUuid equals the
        // argument, so those rows can again pass the isHidden = 0 filter of the read queries,
        // provided idDeleted is still 0. Rows with a NULL parentAdUuid never match, because
        // comparing NULL with = is never true.
        val _query: String = "UPDATE inboxaddata SET isFallback = 0, isHidden = 0 WHERE parentAdUuid = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePgaAspectRatio = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Changes only pgaAspectRatio, on every row with the given uuid; all other columns keep
        // their values.
        val _query: String = "UPDATE inboxaddata SET pgaAspectRatio = ? WHERE uuid = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllMessagesBlocking = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // There is no WHERE clause: every row of every account and folder is deleted, including
        // hidden and idDeleted ones.
        val _query: String = "DELETE FROM inboxaddata"
        return _query
      }
    }
    this.__preparedStmtOfExpireAllInboxAds = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Marks every row with idDeleted = 1 instead of deleting it. The filtered reads, namely
        // both Flows, getAllInboxAdByAccountUuidBlocking and getTheOldestSavedAdForFolder, then
        // skip those rows, while the uuid lookups and getAllInboxAdByAccountUuidWithoutFilter
        // still return them.
        val _query: String = "UPDATE inboxaddata SET idDeleted = 1"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllMessagesByAccountUuidBlocking = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Deletes the rows of one account in all folders, hidden and idDeleted ones included;
        // other accounts' rows are untouched.
        val _query: String = "DELETE FROM inboxaddata WHERE accountUuid=?"
        return _query
      }
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the row ids in list order, so the id at
   * index i belongs to inboxAdData[i]; an empty list gives an empty result. CoroutinesRoom.execute
   * with the transaction flag set runs the callable on Room's transaction executor unless the
   * caller is already inside a transaction, so the calling coroutine's thread is not blocked.
   */
  public override suspend fun insertInboxAds(inboxAdData: List<InboxAdData>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      // Begin, mark successful, end: if any insert throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally rolls back every row of this call, so either the whole list
      // is stored or none of it is.
      __db.beginTransaction()
      try {
        // An element that replaces an existing row through OR REPLACE still yields an id in the
        // list, and an element with adId 0 yields the id the database assigned.
        val _result: List<Long> = __insertionAdapterOfInboxAdData.insertAndReturnIdsList(inboxAdData)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the row with the object's adId inside its own transaction; when no row has that adId
   * the call completes without a change or an error.
   */
  public override suspend fun delete(inboxAdData: InboxAdData): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfInboxAdData.handle(inboxAdData)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the rows of all given objects in one transaction, matching each by adId. An empty list
   * opens and commits a transaction that changes nothing, and a failure part way through rolls
   * back the deletes already done in this call.
   */
  public override suspend fun deleteAll(inboxAdData: List<InboxAdData>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfInboxAdData.handleMultiple(inboxAdData)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Overwrites every column of the row with the object's adId in its own transaction; if no row
   * has that adId, nothing changes and nothing is reported. It uses the same adapter as
   * updateBlocking.
   */
  public override suspend fun update(inboxAdData: InboxAdData): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfInboxAdData.handle(inboxAdData)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The blocking form of update, running on the caller's thread: same SQL, same adapter, same
   * all-or-nothing transaction.
   */
  public override fun updateBlocking(inboxAdData: InboxAdData) {
    // Throws when called from inside a suspending Room transaction; blocking members of this class
    // must be called outside such blocks.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfInboxAdData.handle(inboxAdData)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun clearExistingInboxAdsAndInsertNewOnes(
    accountUuid: String,
    inboxAdData: List<InboxAdData>,
    folderType: String,
  ): List<Long> = __db.withTransaction {
    // withTransaction runs the interface body inside one transaction, so every call that body
    // makes on this DAO commits together. If the body throws, all its writes are rolled back
    // before the exception reaches the caller. The returned ids are whatever that body returns.
    super.clearExistingInboxAdsAndInsertNewOnes(accountUuid, inboxAdData, folderType)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun enableFallbackOf(parentInboxAdData: InboxAdData): Boolean =
      __db.withTransaction {
    // The enableFallbackOf body runs in one transaction as well: its reads see the state its own
    // earlier writes produced, everything is undone together if it throws, and the Boolean comes
    // straight from that body.
    super.enableFallbackOf(parentInboxAdData)
  }

  /**
   * Deletes rows by age inside a transaction and returns nothing, so callers cannot learn from it
   * how many rows were removed.
   */
  public override suspend fun deleteInboxAdsOlderThanDeletionInterval(currentTimeStamp: Long,
      deletionInterval: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired and its arguments bound before the transaction starts; the
        // release in the outer finally runs whether the delete succeeds or throws, so the shared
        // statement is available to the next call.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval.acquire()
        var _argIndex: Int = 1
        // currentTimeStamp goes to position 1 and deletionInterval to position 2, the positions
        // SQLite gives :currentTimeStamp and :daysToPreserve, so the second argument is the
        // threshold the gap is compared against.
        _stmt.bindLong(_argIndex, currentTimeStamp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deletionInterval)
        try {
          __db.beginTransaction()
          try {
            // The affected-row count returned by executeUpdateDelete is not kept.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns how many rows had their flags cleared, for example 3 when three rows point to the
   * parent uuid and 0 when none match; the count is returned only after the transaction has been
   * marked successful.
   */
  public override suspend fun enableFallBackFor(parentAdUuid: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfEnableFallBackFor.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, parentAdUuid)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfEnableFallBackFor.release(_stmt)
      }
    }
  })

  /**
   * Returns the number of rows updated: 1 when one row has the uuid, 0 when none has it, and more
   * if several rows share that uuid.
   */
  public override suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePgaAspectRatio.acquire()
      var _argIndex: Int = 1
      // The ratio is bound at position 1 because the SQL names pgaAspectRatio before uuid, the
      // reverse of the Kotlin parameter order; swapping the indexes would compare uuid against the
      // ratio and update nothing.
      _stmt.bindDouble(_argIndex, aspectRatio.toDouble())
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePgaAspectRatio.release(_stmt)
      }
    }
  })

  /**
   * Blocking, caller-thread delete of the whole table in one transaction; the deleted-row count is
   * discarded.
   */
  public override fun deleteAllMessagesBlocking() {
    __db.assertNotSuspendingTransaction()
    // This statement takes no arguments, so it is used right after acquire; the release in the
    // outer finally returns it even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllMessagesBlocking.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllMessagesBlocking.release(_stmt)
    }
  }

  /**
   * Returns how many rows were marked, which is every row in the table at that moment, since the
   * UPDATE has no WHERE clause and SQLite counts rows already set to 1 as changed too.
   */
  public override suspend fun expireAllInboxAds(): Int = CoroutinesRoom.execute(__db, true, object :
      Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfExpireAllInboxAds.acquire()
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfExpireAllInboxAds.release(_stmt)
      }
    }
  })

  /**
   * Blocking delete of one account's rows in one transaction; an account with no rows deletes
   * nothing and raises no error.
   */
  public override fun deleteAllMessagesByAccountUuidBlocking(accountUuid: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement =
        __preparedStmtOfDeleteAllMessagesByAccountUuidBlocking.acquire()
    var _argIndex: Int = 1
    // The account uuid is the only argument; the deleted count is not returned.
    _stmt.bindString(_argIndex, accountUuid)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllMessagesByAccountUuidBlocking.release(_stmt)
    }
  }

  /**
   * Looks up one row by uuid through CoroutinesRoom outside any transaction. The pooled query is
   * acquired and bound on the calling coroutine before execute, and released inside the callable
   * once the cursor has been read.
   */
  public override suspend fun getSuspendInboxAdByUuid(uuid: String?): InboxAdData? {
    val _sql: String = "SELECT * FROM inboxaddata WHERE uuid = ?"
    // The 1 tells the pool how many arguments this query holds; each acquired query must be
    // released exactly once, which the finally in call does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null uuid binds SQL NULL, and since uuid = NULL is never true in SQL, the lookup then
    // returns null rather than a row.
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    // If the coroutine is cancelled while the query runs, this signal is triggered so the running
    // query can be abandoned.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false: a plain read that does not open a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InboxAdData?>
        {
      public override fun call(): InboxAdData? {
        // The query runs against __db; false means the cursor is used as the database returns it,
        // without first being copied.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per call, before any row is read; a column
          // missing from the result throws here rather than yielding a half-built object.
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          // Only the first row is read: an empty result yields null, any further rows with the
          // same uuid are ignored, and which row comes first is not fixed because the SQL has no
          // ORDER BY.
          val _result: InboxAdData?
          if (_cursor.moveToFirst()) {
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            // Any non-zero stored value reads as true, so 1 and also, say, 2 give true, while only
            // 0 gives false.
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            // The stored double is narrowed back to Float to match the entity field; values
            // written through bind come back unchanged.
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            // InboxAdData is built positionally, so the 32 values must stay in the order of its
            // constructor parameters; a mismatch between two fields of the same type would compile
            // and silently swap them.
            _result = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Both steps run even when mapping throws: the cursor is closed and the pooled query
          // goes back for reuse, so _statement must not be used after this point.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow of one account's visible ads in one folder. Collecting it runs the query, and
   * it runs again after any committed change to inboxaddata, whether or not the change touches
   * this account or folder.
   */
  public override fun getAllInboxAdFlow(accountUuid: String?, folderType: String):
      Flow<List<InboxAdData>> {
    // Visible means isHidden = 0 and idDeleted = 0. There is no ORDER BY, so the list comes in
    // whatever order SQLite returns; getAllInboxAdByAccountUuidBlocking has the same filter sorted
    // by position.
    val _sql: String = "SELECT * FROM inboxaddata WHERE accountUuid = ? and folderType = ? and isHidden = 0 and idDeleted = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null accountUuid binds NULL, which matches no row under accountUuid = ?, so such a Flow
    // emits only empty lists.
    if (accountUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, accountUuid)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, folderType)
    // false: the query runs outside a transaction. The table-name array is what Room watches for
    // invalidation, so a query changed to read another table must list that table here too.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("inboxaddata"), object :
        Callable<List<InboxAdData>> {
      public override fun call(): List<InboxAdData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          // The list is sized to the cursor's row count up front; no matching rows give an empty
          // list, never null.
          val _result: MutableList<InboxAdData> = ArrayList<InboxAdData>(_cursor.getCount())
          // Each pass maps one row with the same column reads as the single-row lookups and
          // appends it, keeping the cursor's order.
          while (_cursor.moveToNext()) {
            val _item: InboxAdData
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            _item = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run; the bound query stays alive because the Flow
          // calls this callable again on every table change.
          _cursor.close()
        }
      }

      // The pooled query is released only when this callable object is finalized by the garbage
      // collector, after the Flow no longer references it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Caller-thread uuid lookup with the same SQL, null handling and first-row rule as
   * getSuspendInboxAdByUuid, but without a cancellation signal or coroutine dispatch.
   */
  public override fun getInboxAdByUuidBlocking(uuid: String?): InboxAdData? {
    val _sql: String = "SELECT * FROM inboxaddata WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    // The check runs before any cursor is opened, so a rejected call never reaches the query.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
      val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
      val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
      val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
      val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
      val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
      val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
      val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
      val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
      val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
      val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
      val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
      val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
      val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
      val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
      val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
      val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
      val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
      val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
      val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
      val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
      val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
      val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
      val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
      val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
      val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
      val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
      val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
      val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
      val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
      val _result: InboxAdData?
      if (_cursor.moveToFirst()) {
        val _tmpAdId: Long
        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
        val _tmpUuid: String
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpSender: String?
        _tmpSender = _cursor.getString(_cursorIndexOfSender)
        val _tmpSubject: String
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
        val _tmpPreview: String?
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
        val _tmpPromoText: String?
        _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfMessageType)
        val _tmpMessageType: MessageType
        _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
        val _tmpContentUrl: String
        _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
        val _tmpOptoutUrl: String
        _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
        val _tmpTargeting: Map<String, String>
        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
        val _tmpIconUrl: String?
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
        val _tmpAvatarIconUrl: String?
        _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
        val _tmpDeleteTrackingUrl: List<String>
        _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
        val _tmp_3: String
        _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
        val _tmpDisplayTrackingUrl: List<String>
        _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
        val _tmp_4: String
        _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
        val _tmpClickTrackingUrl: List<String>
        _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
        val _tmpIsRead: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
        _tmpIsRead = _tmp_5 != 0
        val _tmpIdDeleted: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
        _tmpIdDeleted = _tmp_6 != 0
        val _tmpAccountUuid: String
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
        val _tmpLastTracked: Long
        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
        val _tmpIsFallback: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
        _tmpIsFallback = _tmp_7 != 0
        val _tmpIsHidden: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
        _tmpIsHidden = _tmp_8 != 0
        val _tmpInsertTimestamp: Long
        _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
        val _tmpCampaignId: String
        _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
        val _tmpBannerId: String?
        _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
        val _tmpFolderType: String
        _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
        val _tmpCloseButtonDelay: Long
        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
        val _tmpShowVisuals: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
        _tmpShowVisuals = _tmp_9 != 0
        val _tmpPgaAspectRatio: Float
        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
        val _tmpParentAdUuid: String?
        _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
        val _tmpPpid: String?
        _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
        _result = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same SQL, binding and mapping as getSuspendInboxAdByUuid: it suspends, passes a cancellation
   * signal, and returns null for a missing or null uuid.
   */
  public override suspend fun getInboxAdByUuid(uuid: String?): InboxAdData? {
    val _sql: String = "SELECT * FROM inboxaddata WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InboxAdData?>
        {
      public override fun call(): InboxAdData? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          val _result: InboxAdData?
          if (_cursor.moveToFirst()) {
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            _result = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking list of one account's visible ads in one folder, sorted by position ascending; rows
   * with equal position come in no fixed order. Both arguments are non-null and bound as strings,
   * at positions that follow the placeholders' order in the SQL, where folderType comes last.
   */
  public override fun getAllInboxAdByAccountUuidBlocking(accountUuid: String, folderType: String):
      List<InboxAdData> {
    val _sql: String = "SELECT * FROM inboxaddata WHERE accountUuid = ? and isHidden = 0 and idDeleted = 0 and folderType = ? ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, folderType)
    // The check runs after binding and before the cursor opens, so a call from inside a suspending
    // transaction fails before touching the table.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
      val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
      val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
      val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
      val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
      val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
      val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
      val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
      val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
      val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
      val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
      val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
      val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
      val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
      val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
      val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
      val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
      val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
      val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
      val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
      val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
      val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
      val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
      val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
      val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
      val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
      val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
      val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
      val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
      val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
      val _result: MutableList<InboxAdData> = ArrayList<InboxAdData>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: InboxAdData
        val _tmpAdId: Long
        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
        val _tmpUuid: String
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpSender: String?
        _tmpSender = _cursor.getString(_cursorIndexOfSender)
        val _tmpSubject: String
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
        val _tmpPreview: String?
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
        val _tmpPromoText: String?
        _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfMessageType)
        val _tmpMessageType: MessageType
        _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
        val _tmpContentUrl: String
        _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
        val _tmpOptoutUrl: String
        _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
        val _tmpTargeting: Map<String, String>
        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
        val _tmpIconUrl: String?
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
        val _tmpAvatarIconUrl: String?
        _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
        val _tmpDeleteTrackingUrl: List<String>
        _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
        val _tmp_3: String
        _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
        val _tmpDisplayTrackingUrl: List<String>
        _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
        val _tmp_4: String
        _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
        val _tmpClickTrackingUrl: List<String>
        _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
        val _tmpIsRead: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
        _tmpIsRead = _tmp_5 != 0
        val _tmpIdDeleted: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
        _tmpIdDeleted = _tmp_6 != 0
        val _tmpAccountUuid: String
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
        val _tmpLastTracked: Long
        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
        val _tmpIsFallback: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
        _tmpIsFallback = _tmp_7 != 0
        val _tmpIsHidden: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
        _tmpIsHidden = _tmp_8 != 0
        val _tmpInsertTimestamp: Long
        _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
        val _tmpCampaignId: String
        _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
        val _tmpBannerId: String?
        _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
        val _tmpFolderType: String
        _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
        val _tmpCloseButtonDelay: Long
        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
        val _tmpShowVisuals: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
        _tmpShowVisuals = _tmp_9 != 0
        val _tmpPgaAspectRatio: Float
        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
        val _tmpParentAdUuid: String?
        _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
        val _tmpPpid: String?
        _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
        _item = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Lists every row of one account and folder, hidden and idDeleted ones included, in no fixed
   * order. Compared with getAllInboxAdByAccountUuidBlocking it leaves out the isHidden, idDeleted
   * and ORDER BY parts, and it suspends instead of blocking.
   */
  public override suspend fun getAllInboxAdByAccountUuidWithoutFilter(accountUuid: String,
      folderType: String): List<InboxAdData> {
    val _sql: String = "SELECT * FROM inboxaddata WHERE accountUuid = ? and folderType = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, folderType)
    // A cancelled coroutine triggers this signal so the running query can be abandoned.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<InboxAdData>> {
      public override fun call(): List<InboxAdData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          val _result: MutableList<InboxAdData> = ArrayList<InboxAdData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: InboxAdData
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            _item = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow of one account's visible ads of one message type, across all folders, sorted by position.
   * messageType must be the text form the converter stores, since the SQL compares the stored
   * string directly.
   */
  public override fun getAllInboxAdByAccountUuidFlow(accountUuid: String, messageType: String):
      Flow<List<InboxAdData>> {
    val _sql: String = "SELECT * FROM inboxaddata WHERE accountUuid = ? and isHidden = 0 and idDeleted = 0 and messageType = ? ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, messageType)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("inboxaddata"), object :
        Callable<List<InboxAdData>> {
      public override fun call(): List<InboxAdData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          val _result: MutableList<InboxAdData> = ArrayList<InboxAdData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: InboxAdData
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            _item = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same lifetime rule as the other Flow applies: the cursor closes after each run, the
      // pooled query only when this callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the visible row of one account and folder with the smallest expiresAt, or null when
   * there is none. With expiresAt values 300, 100 and 200 it returns the row with 100; a hidden or
   * idDeleted row with 50 is passed over. Among several rows sharing the smallest value, which one
   * comes back is not fixed.
   */
  public override suspend fun getTheOldestSavedAdForFolder(accountUuid: String, folderType: String):
      InboxAdData? {
    val _sql: String = "SELECT * FROM inboxaddata WHERE accountUuid = ? AND folderType = ? AND isHidden = 0 AND idDeleted = 0 ORDER BY expiresAt ASC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, folderType)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InboxAdData?>
        {
      public override fun call(): InboxAdData? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromoText: Int = getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIdDeleted: Int = getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = getColumnIndexOrThrow(_cursor, "ppid")
          val _result: InboxAdData?
          if (_cursor.moveToFirst()) {
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpSender: String?
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String?
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromoText: String?
            _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            val _tmpMessageType: MessageType
            _tmpMessageType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            val _tmpTargeting: Map<String, String>
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String?
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUrl: String?
            _tmpAvatarIconUrl = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrl)
            val _tmpDeleteTrackingUrl: List<String>
            _tmpDeleteTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrl)
            val _tmpDisplayTrackingUrl: List<String>
            _tmpDisplayTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrl)
            val _tmpClickTrackingUrl: List<String>
            _tmpClickTrackingUrl = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIdDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIdDeleted)
            _tmpIdDeleted = _tmp_6 != 0
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpLastTracked: Long
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked)
            val _tmpIsFallback: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback)
            _tmpIsFallback = _tmp_7 != 0
            val _tmpIsHidden: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_8 != 0
            val _tmpInsertTimestamp: Long
            _tmpInsertTimestamp = _cursor.getLong(_cursorIndexOfInsertTimestamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String?
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
            val _tmpFolderType: String
            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType)
            val _tmpCloseButtonDelay: Long
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay)
            val _tmpShowVisuals: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals)
            _tmpShowVisuals = _tmp_9 != 0
            val _tmpPgaAspectRatio: Float
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio)
            val _tmpParentAdUuid: String?
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String?
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            _result = InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromoText,_tmpMessageType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUrl,_tmpDeleteTrackingUrl,_tmpDisplayTrackingUrl,_tmpClickTrackingUrl,_tmpIsRead,_tmpIdDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimestamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * getRequiredConverters returns an empty list, so Room is told no converter instance has to be
   * supplied from outside; the one converter used here is created directly in its own field.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<out Any?>> = emptyList()
  }
}
