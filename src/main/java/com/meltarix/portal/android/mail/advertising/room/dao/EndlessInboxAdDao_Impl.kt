/*
 * Stores and loads ad rows in the `endlessinboxaddata` SQLite table through Room, turning each
 * EndlessInboxAdDataEntity into 32 bound columns and back again. Inserts and deletes go through
 * CoroutinesRoom.execute with the transaction flag set and wrap their work in
 * begin/setSuccessful/end. The insertion adapter and the single-id delete statement are built once
 * in init and reused on every call. The two reads bind their folder and account arguments before
 * handing a Callable to CoroutinesRoom.execute with a cancellation signal, then turn every cursor
 * row into a new entity. One InboxAdsDatabaseConverter instance serves both directions, so
 * whatever encoding it writes for lists, maps and message types is the one the reads must decode.
 */
package com.meltarix.portal.android.mail.advertising.room.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.room.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.model.MessageType
import java.util.concurrent.Callable

/**
 * Implements EndlessInboxAdDao against the given RoomDatabase. Every method funnels its SQL
 * through that database, so all reads and writes share its connection handling and transactions.
 */
public class EndlessInboxAdDao_Impl(
  __db: RoomDatabase,
) : EndlessInboxAdDao {
  /**
   * The database that every statement, query and transaction in this class runs against. It is set
   * once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one entity per row. Both insertAd and
   * insertAds use it, so both write columns in exactly the same order.
   */
  private val __insertionAdapterOfEndlessInboxAdDataEntity: EntityInsertionAdapter<EndlessInboxAdDataEntity>

  /**
   * Shared by the bind code and both row readers. Each encode call used on insert has a matching
   * decode call on read: message type, targeting map, and the three tracking-URL lists.
   */
  private val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  /**
   * Reusable single-row delete by adId. It is taken with acquire and must be given back with
   * release after each use.
   */
  private val __preparedStmtOfDeleteByAdId: SharedSQLiteStatement

  init {
    this.__db = __db
    // The column list and the bind indexes below must stay in step. Placeholder N in the VALUES
    // clause receives whatever bind puts at index N, so adding or moving a column means changing
    // both the query and every index after it.
    this.__insertionAdapterOfEndlessInboxAdDataEntity = object :
        EntityInsertionAdapter<EndlessInboxAdDataEntity>(__db) {
      // nullif(?, 0) turns a bound adId of 0 into NULL, while any other value is stored as given.
      // For example, 0 becomes NULL and 42 stays 42. OR REPLACE means that a row colliding on a
      // uniqueness constraint is deleted and this row is inserted in its place, instead of the
      // insert failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `endlessinboxaddata` (`adId`,`uuid`,`sender`,`subject`,`preview`,`promotext`,`messageType`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`,`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`,`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`,`ppid`,`inUse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called by the insertion adapter once per entity before the statement executes. Indexes
      // start at 1 and follow the column order of the INSERT text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EndlessInboxAdDataEntity) {
        // Goes through nullif in the SQL, so an entity whose adId is 0 does not keep 0 as its
        // stored value.
        statement.bindLong(1, entity.adId)
        statement.bindString(2, entity.uuid)
        statement.bindString(3, entity.sender)
        statement.bindString(4, entity.subject)
        statement.bindString(5, entity.preview)
        statement.bindString(6, entity.promotext)
        // Goes into the `messageType` column. The readers turn it back into a MessageType with
        // fromTextToMessageType, so these two converter methods must agree on the format.
        statement.bindString(7,
            __inboxAdsDatabaseConverter.fromMessageTypeToInt(entity.type))
        statement.bindString(8, entity.contentUrl)
        statement.bindString(9, entity.optoutUrl)
        // The targeting map is stored as one string column. The readers rebuild the map with
        // getMapFromJsonString.
        statement.bindString(10,
            __inboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(11, entity.expiresAt)
        statement.bindString(12, entity.iconUrl)
        // The entity property avatarIconUri lands in the column named `avatarIconUrl`, and the
        // readers load it back from that same column.
        statement.bindString(13, entity.avatarIconUri)
        // Each of the three tracking-URL lists (here and at indexes 15 and 16) is flattened to one
        // string. fromStringToList must split it back into the same items when the row is read.
        statement.bindString(14,
            __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrls))
        statement.bindString(15,
            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls))
        statement.bindString(16,
            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls))
        // Booleans are stored as 1 or 0, since the table keeps them as integers. The readers treat
        // any non-zero value as true, so 1 and 2 both read back as true.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        statement.bindString(19, entity.accountUuid)
        statement.bindLong(20, entity.lastTracked)
        val _tmp_2: Int = if (entity.isFallback) 1 else 0
        statement.bindLong(21, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        statement.bindLong(23, entity.insertTimeStamp)
        statement.bindString(24, entity.campaignId)
        statement.bindString(25, entity.bannerId)
        statement.bindString(26, entity.folderType)
        statement.bindLong(27, entity.closeButtonDelay)
        val _tmp_4: Int = if (entity.showVisuals) 1 else 0
        statement.bindLong(28, _tmp_4.toLong())
        // The Float is widened to Double to bind it. Widening is exact, so narrowing it back with
        // getFloat on read returns the same Float value.
        statement.bindDouble(29, entity.pgaAspectRatio.toDouble())
        statement.bindString(30, entity.parentAdUuid)
        statement.bindString(31, entity.ppid)
        val _tmp_5: Int = if (entity.inUse) 1 else 0
        statement.bindLong(32, _tmp_5.toLong())
      }
    }
    // Shared compiled DELETE used by deleteByAdId. Because the statement object is reused, callers
    // must bind, execute and release it before the next acquire can hand it out.
    this.__preparedStmtOfDeleteByAdId = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM endlessinboxaddata WHERE adId = ?"
    }
  }

  /**
   * Inserts one ad and returns the row id that insertAndReturnId reports for it. The true argument
   * tells CoroutinesRoom.execute that the Callable runs as a transaction.
   */
  public override suspend fun insertAd(ad: EndlessInboxAdDataEntity): Long = CoroutinesRoom.execute(__db,
        true, object : Callable<Long> {
      public override fun call(): Long {
        // The explicit begin/end pair makes the insert atomic. If it throws,
        // setTransactionSuccessful is never reached, so endTransaction rolls the insert back.
        __db.beginTransaction()
        try {
          // With OR REPLACE, an id that is already present replaces the old row rather than
          // throwing a constraint error.
          val _result: Long = __insertionAdapterOfEndlessInboxAdDataEntity.insertAndReturnId(ad)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          // Runs on both success and failure, so the transaction is always closed. It commits only
          // when setTransactionSuccessful was reached first.
          __db.endTransaction()
        }
      }
    })

  /**
   * Inserts every ad in one transaction, so either all rows are written or none are.
   */
  public override suspend fun insertAds(ads: List<EndlessInboxAdDataEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          // Returns one row id per entity, in list order; an empty input list gives an empty
          // result. Each entity goes through the same bind and OR REPLACE rules as insertAd.
          val _result: List<Long> = __insertionAdapterOfEndlessInboxAdDataEntity.insertAndReturnIdsList(ads)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Deletes the rows whose adId equals the argument and returns how many were removed. The result
   * is 0 when nothing matches.
   */
  public override suspend fun deleteByAdId(adId: Long): Int = CoroutinesRoom.execute(__db,
        true, object : Callable<Int> {
      public override fun call(): Int {
        // acquire hands back the shared compiled statement. The outer finally releases it even if
        // binding the transaction or the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByAdId.acquire()
        var _argIndex: Int = 1
        // The only placeholder is filled before the transaction starts, so the statement is fully
        // bound when executeUpdateDelete runs.
        _stmt.bindLong(_argIndex, adId)
        try {
          __db.beginTransaction()
          try {
            // executeUpdateDelete reports the number of rows the DELETE affected. That count
            // becomes this method's return value.
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return _result
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Gives the shared statement back only after the transaction has ended. This order
          // matters, because the next deleteByAdId caller may acquire the same object.
          __preparedStmtOfDeleteByAdId.release(_stmt)
        }
      }
    })

  /**
   * Returns every ad stored for the given folder and account, including ones marked in use. Both
   * strings must match exactly, and an empty result list means there are no such rows.
   */
  public override suspend fun getAdsByFolderAndAccount(folderType: String, accountUuid: String):
      List<EndlessInboxAdDataEntity> {
    val _sql: String = "SELECT * FROM endlessinboxaddata WHERE folderType = ? AND accountUuid = ?"
    // Takes a pooled query object sized for two arguments. It is released in the finally after the
    // cursor closes, and is not reused once released.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, folderType)
    _argIndex = 2
    _statement.bindString(_argIndex, accountUuid)
    // Lets cancellation of the calling coroutine reach the running query. The false flag passed to
    // execute means this read does not start its own transaction.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<EndlessInboxAdDataEntity>> {
      public override fun call(): List<EndlessInboxAdDataEntity> {
        // Runs the bound SELECT. The cursor must be closed on every path, which the finally below
        // does.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are found by name, so their order in the table does not matter. Each lookup
          // throws if the named column is missing from the SELECT * result, so all 32 must exist.
          val _cursorIndexOfAdId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSender: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromotext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead")
          // The `idDeleted` column feeds the entity's isDeleted value, mirroring bind index 18.
          val _cursorIndexOfIsDeleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimeStamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid")
          val _cursorIndexOfInUse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inUse")
          // Pre-sized to the row count. For example, a cursor with 5 rows gives capacity 5, and
          // the loop then adds exactly 5 entities.
          val _result: MutableList<EndlessInboxAdDataEntity> = ArrayList<EndlessInboxAdDataEntity>(_cursor.getCount())
          // moveToNext advances one row per pass and returns false after the last row. An empty
          // cursor therefore skips the loop and returns an empty list.
          while (_cursor.moveToNext()) {
            val _item: EndlessInboxAdDataEntity
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSender: String
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromotext: String
            _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext)
            val _tmpType: MessageType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            // Reverses fromMessageTypeToInt from the bind step, turning the stored text back into
            // a MessageType.
            _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmpTargeting: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            // Rebuilds the targeting map from the string that fromMapToJsonString wrote.
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUri: String
            _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmpDeleteTrackingUrls: List<String>
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls)
            // Restores one list of tracking URLs. The same decode is used for the display and
            // click lists, each from its own column.
            _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmpDisplayTrackingUrls: List<String>
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls)
            _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmpClickTrackingUrls: List<String>
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls)
            _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            // Any non-zero integer becomes true and only 0 becomes false. The same rule is applied
            // to isDeleted, isFallback, isHidden, showVisuals and inUse.
            _tmpIsRead = _tmp_5 != 0
            val _tmpIsDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_6 != 0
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
            val _tmpInsertTimeStamp: Long
            _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String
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
            val _tmpParentAdUuid: String
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            val _tmpInUse: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfInUse)
            _tmpInUse = _tmp_10 != 0
            // The constructor takes its arguments positionally. Their order must match the
            // entity's parameter order, not the table's column order, or values would land in the
            // wrong properties.
            _item = EndlessInboxAdDataEntity(_tmpAdId,_tmpUuid,_tmpSender,_tmpSubject,
                _tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,
                _tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,
                _tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,
                _tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,
                _tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,
                _tmpPpid,_tmpInUse)
            _result.add(_item)
          }
          // Returns the list filled in cursor order. No ORDER BY is given, so callers should not
          // rely on any particular row order.
          return _result
        } finally {
          // Closes the cursor before releasing the pooled query object. Both steps run even when a
          // column lookup or a conversion throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Like getAdsByFolderAndAccount, but only for rows whose inUse column is 0.
   */
  public override suspend fun getAvailableAdsByFolderAndAccount(folderType: String,
      accountUuid: String): List<EndlessInboxAdDataEntity> {
    // The extra `inUse = 0` filter keeps out any row where inUse holds a non-zero value. Every
    // entity this method returns therefore reads back with inUse = false.
    val _sql: String = "SELECT * FROM endlessinboxaddata WHERE folderType = ? AND accountUuid = ? AND inUse = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, folderType)
    _argIndex = 2
    _statement.bindString(_argIndex, accountUuid)
    // This read gets its own cancellation signal, just as getAdsByFolderAndAccount does.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<EndlessInboxAdDataEntity>> {
      public override fun call(): List<EndlessInboxAdDataEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAdId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "adId")
          val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSender: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfPreview: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preview")
          val _cursorIndexOfPromotext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext")
          val _cursorIndexOfMessageType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType")
          val _cursorIndexOfContentUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl")
          val _cursorIndexOfOptoutUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl")
          val _cursorIndexOfTargeting: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting")
          val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt")
          val _cursorIndexOfIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl")
          val _cursorIndexOfAvatarIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl")
          val _cursorIndexOfDeleteTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl")
          val _cursorIndexOfDisplayTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl")
          val _cursorIndexOfClickTrackingUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl")
          val _cursorIndexOfIsRead: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead")
          val _cursorIndexOfIsDeleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted")
          val _cursorIndexOfAccountUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid")
          val _cursorIndexOfLastTracked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked")
          val _cursorIndexOfIsFallback: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden")
          val _cursorIndexOfInsertTimeStamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp")
          val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId")
          val _cursorIndexOfBannerId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId")
          val _cursorIndexOfFolderType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType")
          val _cursorIndexOfCloseButtonDelay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay")
          val _cursorIndexOfShowVisuals: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals")
          val _cursorIndexOfPgaAspectRatio: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio")
          val _cursorIndexOfParentAdUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid")
          val _cursorIndexOfPpid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid")
          val _cursorIndexOfInUse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inUse")
          val _result: MutableList<EndlessInboxAdDataEntity> = ArrayList<EndlessInboxAdDataEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: EndlessInboxAdDataEntity
            val _tmpAdId: Long
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSender: String
            _tmpSender = _cursor.getString(_cursorIndexOfSender)
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpPreview: String
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
            val _tmpPromotext: String
            _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext)
            val _tmpType: MessageType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMessageType)
            _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
            val _tmpContentUrl: String
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl)
            val _tmpOptoutUrl: String
            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl)
            val _tmpTargeting: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting)
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
            val _tmpIconUrl: String
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            val _tmpAvatarIconUri: String
            _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl)
            val _tmpDeleteTrackingUrls: List<String>
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls)
            _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
            val _tmpDisplayTrackingUrls: List<String>
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls)
            _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
            val _tmpClickTrackingUrls: List<String>
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls)
            _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
            val _tmpIsRead: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead)
            _tmpIsRead = _tmp_5 != 0
            val _tmpIsDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_6 != 0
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
            val _tmpInsertTimeStamp: Long
            _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp)
            val _tmpCampaignId: String
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
            val _tmpBannerId: String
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
            val _tmpParentAdUuid: String
            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid)
            val _tmpPpid: String
            _tmpPpid = _cursor.getString(_cursorIndexOfPpid)
            val _tmpInUse: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfInUse)
            // Always false for rows returned here, because the query only matched rows with inUse
            // = 0.
            _tmpInUse = _tmp_10 != 0
            _item = EndlessInboxAdDataEntity(_tmpAdId,_tmpUuid,_tmpSender,_tmpSubject,
                _tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,
                _tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,
                _tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,
                _tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,
                _tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,
                _tmpPpid,_tmpInUse)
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
   * Deletes every row whose adId is in the list, in one transaction, and returns how many rows
   * were removed. Ids with no matching row add nothing to the count. A duplicated id adds a second
   * placeholder but can only remove its row once, so [5, 5] removes at most one row.
   */
  public override suspend fun deleteByAdIds(adIds: List<Long>): Int = CoroutinesRoom.execute(__db,
        true, object : Callable<Int> {
      public override fun call(): Int {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. For that reason it cannot use a shared prepared statement.
        val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
        _stringBuilder.append("DELETE FROM endlessinboxaddata WHERE adId IN (")
        val _inputSize: Int = adIds.size
        // Appends one ? for each id, separated by commas. With adIds [5, 9, 12] the text becomes
        // `DELETE FROM endlessinboxaddata WHERE adId IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Compiles the statement for this exact placeholder count. Placeholders are numbered from
        // 1 in list order.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // Binds the ids in list order. In the [5, 9, 12] example, index 1 gets 5, index 2 gets 9
        // and index 3 gets 12.
        for (_item: Long in adIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The transaction starts after binding is finished. If the delete throws, endTransaction
        // rolls it back.
        __db.beginTransaction()
        try {
          // The affected-row count becomes the return value. In the example, if only 9 and 12
          // exist, the result is 2.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Reports an empty list, since this DAO makes its own InboxAdsDatabaseConverter instance instead
   * of taking one from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
