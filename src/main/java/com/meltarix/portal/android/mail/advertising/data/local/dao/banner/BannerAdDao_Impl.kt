/*
 * Stores and reads BannerAdData rows in the banneraddata SQLite table through Room, implementing
 * BannerAdDao. Writes go through two adapters built once in init: an INSERT OR REPLACE adapter
 * that flattens each entity into 18 bound parameters, turning maps and lists into text with
 * InboxAdsDatabaseConverter, and a delete adapter keyed on adId. Each read prepares a SELECT,
 * looks up every column index once, then steps through the rows and rebuilds entities with the
 * reverse conversions, closing the statement in a finally block. Single-statement calls run
 * through performSuspending on a connection from __db, and the one Flow query runs again whenever
 * the table changes. The two compound operations call the interface's own bodies inside one
 * transaction.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.banner

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:max-line-length")
class BannerAdDao_Impl(
    __db: RoomDatabase,
) : BannerAdDao {
    /**
     * Every operation runs against this database; all statements come from connections it lends to
     * performSuspending, createFlow or performInTransactionSuspending.
     */
    private val __db: RoomDatabase
    /**
     * Built once in init and reused by insertBannerAds. Its SQL replaces a clashing row instead of
     * failing.
     */
    private val __insertAdapterOfBannerAdData: EntityInsertAdapter<BannerAdData>
    /**
     * Deletes one row per entity and matches on adId alone, so the other fields of the passed
     * entity play no part.
     */
    private val __deleteAdapterOfBannerAdData: EntityDeleteOrUpdateAdapter<BannerAdData>
    /**
     * One converter instance serves both directions. On write it turns the tracking URL lists into
     * text; on read it parses sizes, targeting and the URL lists back. On write, sizes and
     * targeting call fromMapToJsonString through the class name instead.
     */
    private val __inboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

    init {
        this.__db = __db
        this.__insertAdapterOfBannerAdData =
            object : EntityInsertAdapter<BannerAdData>() {
                // Placeholder order is the contract with bind below: the 18 columns listed here
                // must match indexes 1 to 18 there. nullif(?, 0) stores NULL when adId is bound as
                // 0; if adId is the table's integer primary key, SQLite then picks a fresh id. OR
                // REPLACE deletes any row that clashes on a unique or primary key and writes the
                // new one, so inserting an ad again with an existing adId overwrites it.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `banneraddata` (`adId`,`uuid`,`adType`,`folderType`,`sizes`,`content`,`ppid`,`targeting`,`displayTrackingUrl`,`clickTrackingUrl`,`accountUuid`,`isFallback`,`isHidden`,`insertTimestamp`,`parentAdUuid`,`campaignId`,`bannerId`,`expiresAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BannerAdData,
                ) {
                    // Example: a new entity with adId 0 binds 0 here, and the SQL's nullif turns
                    // it into NULL. An entity with adId 42 binds 42 and replaces any row already
                    // holding that key.
                    statement.bindLong(1, entity.adId.toLong())
                    statement.bindText(2, entity.uuid)
                    statement.bindText(3, entity.adType)
                    statement.bindText(4, entity.folderType)
                    // sizes is non-nullable, so it is always written as a JSON string; the readers
                    // parse it back with getMapFromJsonString and do not check for NULL.
                    statement.bindText(5, InboxAdsDatabaseConverter.fromMapToJsonString(entity.sizes))
                    statement.bindText(6, entity.content)
                    statement.bindText(7, entity.ppid)
                    // targeting, displayTrackingUrls and clickTrackingUrls follow one pattern. A
                    // null field binds SQL NULL and never reaches the converter, and the readers
                    // map a NULL column back to null, so an absent value stays distinct from an
                    // empty one.
                    val _tmpTargeting: String? =
                        if (entity.targeting != null) {
                            InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting)
                        } else {
                            null
                        }
                    if (_tmpTargeting == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpTargeting)
                    }
                    // The SQL column is named displayTrackingUrl in the singular while the entity
                    // field is displayTrackingUrls, and the readers map the same pair. A rename
                    // must change every place.
                    val _tmpDisplayTracking: String? =
                        if (entity.displayTrackingUrls != null) {
                            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls)
                        } else {
                            null
                        }
                    if (_tmpDisplayTracking == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpDisplayTracking)
                    }
                    val _tmpClickTracking: String? =
                        if (entity.clickTrackingUrls != null) {
                            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls)
                        } else {
                            null
                        }
                    if (_tmpClickTracking == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpClickTracking)
                    }
                    statement.bindText(11, entity.accountUuid)
                    // Booleans are stored as the integers 1 and 0; the readers turn any nonzero
                    // value back into true.
                    val _tmp = if (entity.isFallback) 1 else 0
                    statement.bindLong(12, _tmp.toLong())
                    val _tmp_1 = if (entity.isHidden) 1 else 0
                    statement.bindLong(13, _tmp_1.toLong())
                    // Entity field insertTimeStamp maps to column insertTimestamp; the names
                    // differ only in case.
                    statement.bindLong(14, entity.insertTimeStamp)
                    statement.bindText(15, entity.parentAdUuid)
                    statement.bindText(16, entity.campaignId)
                    statement.bindText(17, entity.bannerId)
                    // The filtered reads compare expiresAt with the caller's currentTime, so both
                    // must use the same time unit.
                    statement.bindLong(18, entity.expiresAt)
                }
            }
        this.__deleteAdapterOfBannerAdData =
            object : EntityDeleteOrUpdateAdapter<BannerAdData>() {
                // Matches on adId only. An entity whose adId has no row deletes nothing and raises
                // no error.
                override fun createQuery(): String = "DELETE FROM `banneraddata` WHERE `adId` = ?"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BannerAdData,
                ) {
                    statement.bindLong(1, entity.adId.toLong())
                }
            }
        // Update adapter; built but not kept by any query.
        object : EntityDeleteOrUpdateAdapter<BannerAdData>() {
            /**
             * Sets all 18 columns and keys the WHERE on adId, bound a second time as parameter 19.
             * On a constraint violation, OR ABORT backs out this statement's changes.
             */
            override fun createQuery(): String =
                "UPDATE OR ABORT `banneraddata` SET `adId` = ?,`uuid` = ?,`adType` = ?,`folderType` = ?,`sizes` = ?,`content` = ?,`ppid` = ?,`targeting` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`accountUuid` = ?,`isFallback` = ?,`isHidden` = ?,`insertTimestamp` = ?,`parentAdUuid` = ?,`campaignId` = ?,`bannerId` = ?,`expiresAt` = ? WHERE `adId` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: BannerAdData,
            ) {
                statement.bindLong(1, entity.adId)
                statement.bindText(2, entity.uuid)
                statement.bindText(3, entity.adType)
                statement.bindText(4, entity.folderType)
                statement.bindText(5, InboxAdsDatabaseConverter.fromMapToJsonString(entity.sizes))
                statement.bindText(6, entity.content)
                statement.bindText(7, entity.ppid)
                val _tmpTargeting: String? =
                    if (entity.targeting != null) {
                        InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting)
                    } else {
                        null
                    }
                if (_tmpTargeting == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpTargeting)
                }
                val _tmpDisplayTracking: String? =
                    if (entity.displayTrackingUrls != null) {
                        __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls)
                    } else {
                        null
                    }
                if (_tmpDisplayTracking == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDisplayTracking)
                }
                val _tmpClickTracking: String? =
                    if (entity.clickTrackingUrls != null) {
                        __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls)
                    } else {
                        null
                    }
                if (_tmpClickTracking == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpClickTracking)
                }
                statement.bindText(11, entity.accountUuid)
                val _tmp = if (entity.isFallback) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                val _tmp_1 = if (entity.isHidden) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                statement.bindLong(14, entity.insertTimeStamp)
                statement.bindText(15, entity.parentAdUuid)
                statement.bindText(16, entity.campaignId)
                statement.bindText(17, entity.bannerId)
                statement.bindLong(18, entity.expiresAt)
                // Parameter 19 repeats adId for the WHERE clause. SET and the match always use the
                // same value, so this statement cannot move a row to a new adId.
                statement.bindLong(19, entity.adId)
            }
        }
    }

    /**
     * Returns one row id per input entity, in list order; an empty list inserts nothing and yields
     * an empty list.
     */
    override suspend fun insertBannerAds(bannerAdData: List<BannerAdData>): List<Long> {
        // The flags are isReadOnly = false and inTransaction = true, so the batch is written
        // atomically: if one insert throws, the rows already written from the batch are rolled
        // back.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBannerAdData.insertAndReturnIdsList(_connection, bannerAdData)
        }
    }

    /**
     * Unlike getAllBannerAdByAccountUuid, this ignores folderType but drops hidden and expired
     * rows.
     */
    override fun getAllBannerAdByAccountUuidFlow(currentTime: Long, accountUuid: String) : Flow<List<BannerAdData>> {
        // expiresAt > ? is strict. With currentTime 1000, a row expiring at 1001 is returned and
        // one expiring at 1000 is not. currentTime is captured when the Flow is built, so rows
        // that expire later keep appearing in later emissions until the caller builds a new Flow.
        val _sql: String = "SELECT * FROM banneraddata WHERE accountUuid = ? AND isHidden = 0 AND expiresAt > ?"
        // The query runs again and emits a new list each time Room invalidates banneraddata, for
        // example after an insert, a delete or the fallback update. The false flag means the read
        // opens no transaction.
        return createFlow(__db, false, arrayOf("banneraddata")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when a column lookup or a converter call
            // throws.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUuid)
                _argIndex = 2
                _stmt.bindLong(_argIndex, currentTime)
                // Indexes are looked up by name once, before stepping. getColumnIndexOrThrow
                // throws if a column is missing, so a schema rename fails here rather than reading
                // the wrong data.
                val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfAdType: Int = getColumnIndexOrThrow(_stmt, "adType")
                val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
                val _columnIndexOfSizes: Int = getColumnIndexOrThrow(_stmt, "sizes")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
                val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
                val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
                val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
                val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
                val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
                val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
                val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
                val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
                val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
                // Stays empty when no row matches, so subscribers receive an empty list rather
                // than null.
                val _result: MutableList<BannerAdData> = mutableListOf()
                // step() returns true while a row is available; each pass builds one entity from
                // the current row.
                while (_stmt.step()) {
                    val _item: BannerAdData
                    val _tmpAdId: Long
                    // adId comes back as the stored Long, including ids that SQLite assigned on
                    // insert.
                    _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpAdType: String
                    _tmpAdType = _stmt.getText(_columnIndexOfAdType)
                    val _tmpFolderType: String
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                    val _tmpSizes: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSizes)
                    _tmpSizes = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPpid: String
                    _tmpPpid = _stmt.getText(_columnIndexOfPpid)
                    // A NULL column yields a null map. Only non-NULL text is parsed, so the
                    // converter never receives null.
                    val _tmpTargeting: Map<String, String>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfTargeting)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
                    }
                    _tmpTargeting = if (_tmp_1 != null) __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1) else null
                    val _tmpDisplayTrackingUrls: List<String>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTrackingUrls)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
                    }
                    _tmpDisplayTrackingUrls =
                        if (_tmp_2 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_2) else null
                    val _tmpClickTrackingUrls: List<String>?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfClickTrackingUrls)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfClickTrackingUrls)
                    }
                    _tmpClickTrackingUrls =
                        if (_tmp_3 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_3) else null
                    val _tmpAccountUuid: String
                    _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
                    val _tmpIsFallback: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
                    // Any nonzero stored value reads as true: both 1 and 2 give isFallback true,
                    // and 0 gives false.
                    _tmpIsFallback = _tmp_4 != 0
                    val _tmpIsHidden: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    _tmpIsHidden = _tmp_5 != 0
                    val _tmpInsertTimeStamp: Long
                    _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
                    val _tmpParentAdUuid: String
                    _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
                    val _tmpCampaignId: String
                    _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                    val _tmpBannerId: String
                    _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
                    _item =
                        BannerAdData(
                            adId = _tmpAdId,
                            uuid = _tmpUuid,
                            adType = _tmpAdType,
                            folderType = _tmpFolderType,
                            sizes = _tmpSizes,
                            content = _tmpContent,
                            ppid = _tmpPpid,
                            targeting = _tmpTargeting,
                            displayTrackingUrls = _tmpDisplayTrackingUrls,
                            clickTrackingUrls = _tmpClickTrackingUrls,
                            accountUuid = _tmpAccountUuid,
                            isFallback = _tmpIsFallback,
                            isHidden = _tmpIsHidden,
                            insertTimeStamp = _tmpInsertTimeStamp,
                            parentAdUuid = _tmpParentAdUuid,
                            campaignId = _tmpCampaignId,
                            bannerId = _tmpBannerId,
                            expiresAt = _tmpExpiresAt,
                        )
                    _result.add(_item)
                }
                // The list is the block's result and becomes the next value the Flow emits.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-shot read across every account and folder, with the same hidden and expiry filter as
     * the Flow query.
     */
    override suspend fun getAllValidBannerAds(currentTime: Long): List<BannerAdData> {
        // The same strict expiresAt > ? rule applies. With no account filter and no ORDER BY, rows
        // of all accounts share one list in whatever order SQLite returns them.
        val _sql: String = "SELECT * FROM banneraddata WHERE isHidden = 0 AND expiresAt > ?"
        // isReadOnly = true and inTransaction = false: the read returns once and does not observe
        // later changes.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, currentTime)
                val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfAdType: Int = getColumnIndexOrThrow(_stmt, "adType")
                val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
                val _columnIndexOfSizes: Int = getColumnIndexOrThrow(_stmt, "sizes")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
                val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
                val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
                val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
                val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
                val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
                val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
                val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
                val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
                val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
                val _result: MutableList<BannerAdData> = mutableListOf()
                // Row decoding matches getAllBannerAdByAccountUuidFlow. Any change to the entity's
                // columns must be made in all three readers.
                while (_stmt.step()) {
                    val _item: BannerAdData
                    val _tmpAdId: Long
                    _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpAdType: String
                    _tmpAdType = _stmt.getText(_columnIndexOfAdType)
                    val _tmpFolderType: String
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                    val _tmpSizes: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSizes)
                    _tmpSizes = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPpid: String
                    _tmpPpid = _stmt.getText(_columnIndexOfPpid)
                    val _tmpTargeting: Map<String, String>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfTargeting)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
                    }
                    _tmpTargeting = if (_tmp_1 != null) __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1) else null
                    val _tmpDisplayTrackingUrls: List<String>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTrackingUrls)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
                    }
                    _tmpDisplayTrackingUrls =
                        if (_tmp_2 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_2) else null
                    val _tmpClickTrackingUrls: List<String>?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfClickTrackingUrls)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfClickTrackingUrls)
                    }
                    _tmpClickTrackingUrls =
                        if (_tmp_3 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_3) else null
                    val _tmpAccountUuid: String
                    _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
                    val _tmpIsFallback: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
                    _tmpIsFallback = _tmp_4 != 0
                    val _tmpIsHidden: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    _tmpIsHidden = _tmp_5 != 0
                    val _tmpInsertTimeStamp: Long
                    _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
                    val _tmpParentAdUuid: String
                    _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
                    val _tmpCampaignId: String
                    _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                    val _tmpBannerId: String
                    _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
                    _item =
                        BannerAdData(
                            adId = _tmpAdId,
                            uuid = _tmpUuid,
                            adType = _tmpAdType,
                            folderType = _tmpFolderType,
                            sizes = _tmpSizes,
                            content = _tmpContent,
                            ppid = _tmpPpid,
                            targeting = _tmpTargeting,
                            displayTrackingUrls = _tmpDisplayTrackingUrls,
                            clickTrackingUrls = _tmpClickTrackingUrls,
                            accountUuid = _tmpAccountUuid,
                            isFallback = _tmpIsFallback,
                            isHidden = _tmpIsHidden,
                            insertTimeStamp = _tmpInsertTimeStamp,
                            parentAdUuid = _tmpParentAdUuid,
                            campaignId = _tmpCampaignId,
                            bannerId = _tmpBannerId,
                            expiresAt = _tmpExpiresAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row for the account and folder, hidden and expired ones included, since the
     * SQL filters on neither isHidden nor expiresAt.
     */
    override suspend fun getAllBannerAdByAccountUuid(
        accountUuid: String,
        folderType: String,
    ): List<BannerAdData> {
        val _sql: String = "SELECT * FROM banneraddata WHERE accountUuid = ? and folderType = ?"
        // A read-only, non-transactional call like getAllValidBannerAds; with no ORDER BY, the row
        // order is whatever SQLite yields.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, folderType)
                val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfAdType: Int = getColumnIndexOrThrow(_stmt, "adType")
                val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
                val _columnIndexOfSizes: Int = getColumnIndexOrThrow(_stmt, "sizes")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
                val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
                val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
                val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
                val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
                val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
                val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
                val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
                val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
                val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
                val _result: MutableList<BannerAdData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BannerAdData
                    val _tmpAdId: Long
                    _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpAdType: String
                    _tmpAdType = _stmt.getText(_columnIndexOfAdType)
                    val _tmpFolderType: String
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                    val _tmpSizes: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSizes)
                    _tmpSizes = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPpid: String
                    _tmpPpid = _stmt.getText(_columnIndexOfPpid)
                    val _tmpTargeting: Map<String, String>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfTargeting)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
                    }
                    _tmpTargeting = if (_tmp_1 != null) __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1) else null
                    val _tmpDisplayTrackingUrls: List<String>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfDisplayTrackingUrls)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
                    }
                    _tmpDisplayTrackingUrls =
                        if (_tmp_2 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_2) else null
                    val _tmpClickTrackingUrls: List<String>?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfClickTrackingUrls)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfClickTrackingUrls)
                    }
                    _tmpClickTrackingUrls =
                        if (_tmp_3 != null) __inboxAdsDatabaseConverter.fromStringToList(_tmp_3) else null
                    val _tmpAccountUuid: String
                    _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
                    val _tmpIsFallback: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
                    _tmpIsFallback = _tmp_4 != 0
                    val _tmpIsHidden: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    _tmpIsHidden = _tmp_5 != 0
                    val _tmpInsertTimeStamp: Long
                    _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
                    val _tmpParentAdUuid: String
                    _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
                    val _tmpCampaignId: String
                    _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                    val _tmpBannerId: String
                    _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
                    _item =
                        BannerAdData(
                            adId = _tmpAdId,
                            uuid = _tmpUuid,
                            adType = _tmpAdType,
                            folderType = _tmpFolderType,
                            sizes = _tmpSizes,
                            content = _tmpContent,
                            ppid = _tmpPpid,
                            targeting = _tmpTargeting,
                            displayTrackingUrls = _tmpDisplayTrackingUrls,
                            clickTrackingUrls = _tmpClickTrackingUrls,
                            accountUuid = _tmpAccountUuid,
                            isFallback = _tmpIsFallback,
                            isHidden = _tmpIsHidden,
                            insertTimeStamp = _tmpInsertTimeStamp,
                            parentAdUuid = _tmpParentAdUuid,
                            campaignId = _tmpCampaignId,
                            bannerId = _tmpBannerId,
                            expiresAt = _tmpExpiresAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the interface's own body for this method inside one transaction. The statements that
     * body issues through this DAO commit together or roll back together.
     */
    override suspend fun clearExistingBannerAdsAndInsertNewOnes(
        accountUuid: String,
        folderType: String,
        bannerAdData: List<BannerAdData>,
    ) {
        return performInTransactionSuspending(__db) {
            // super@BannerAdDao_Impl reaches the default body in BannerAdDao; calling the bare
            // method name here would recurse into this override without end.
            super@BannerAdDao_Impl.clearExistingBannerAdsAndInsertNewOnes(
                accountUuid,
                folderType,
                bannerAdData,
            )
        }
    }

    /**
     * Deletes each entity's row by adId; entities with no matching row are passed over without
     * error.
     */
    override suspend fun deleteAll(bannerAdData: List<BannerAdData>) {
        // Write mode with inTransaction = true, so a failure partway through the list rolls back
        // the deletions already made.
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfBannerAdData.handleMultiple(_connection, bannerAdData)
            // The block must yield a value, so Unit is returned explicitly after the deletes.
            Unit
        }
    }

    /**
     * Removes every row of the account regardless of folder, hidden flag or expiry.
     */
    override suspend fun deleteByAccountUuid(accountUuid: String) {
        // accountUuid is bound as a parameter, not spliced into the SQL, so any quotes in it are
        // matched as literal text.
        val _sql: String = "DELETE FROM banneraddata WHERE accountUuid = ?"
        // Runs on a write connection in a transaction; the single DELETE commits when the block
        // returns.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (accountUuid == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, accountUuid)
                }
                // One step() executes the DELETE. The count of removed rows is not reported back
                // to the caller.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Every row whose uuid equals the argument is removed, whether that is none, one or several.
     */
    override suspend fun deleteByUuid(uuid: String) {
        val _sql: String = "DELETE FROM banneraddata WHERE uuid=?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uuid)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun enableFallBackFor(uuid: String): Int {
        // Unhides the children of the given ad: rows whose parentAdUuid equals uuid get isHidden =
        // 0. Rows that are already visible still count as changed, so a parent with two children,
        // one hidden and one not, yields 2.
        val _sql: String = "UPDATE banneraddata SET isHidden = 0 WHERE parentAdUuid = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uuid)
                // Stepping once runs the UPDATE. The changed-row count must be read right after,
                // on the same connection, before another statement replaces it.
                _stmt.step()
                // This reports the rows changed by the UPDATE just stepped on this connection. It
                // is 0 when the parent has no fallback, and more than 1 if it has several.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Wraps the interface's default body in a transaction, so the reads and writes it makes
     * through this DAO share one consistent state and commit together. Its Boolean result is
     * passed through unchanged.
     */
    override suspend fun enableFallbackOf(uuid: String): Boolean {
        return performInTransactionSuspending(__db) {
            // As in clearExistingBannerAdsAndInsertNewOnes, the labelled super call reaches the
            // interface body instead of recursing into this override.
            super@BannerAdDao_Impl.enableFallbackOf(uuid)
        }
    }
}
