/*
 * Reads and writes ad rows of the inboxaddata table through Room's connection API. Writes bind an
 * InboxAdData into positional parameters in the order of COLUMNS, and reads look up the same
 * columns by name and rebuild the object, so COLUMNS, bindAll and query must stay in step. The
 * shared converter turns lists and the targeting map into stored text and back. Suspending methods
 * run on Room's pool, the Flow methods re-query whenever inboxaddata changes, and the two
 * overridden default methods run inside one transaction.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import kotlinx.coroutines.flow.Flow

/**
 * Room data access for the inboxaddata table, in the form of its generated siblings. Every read
 * builds whole InboxAdData rows from all 33 columns.
 */
@Suppress("LocalVariableName", "TooManyFunctions")
public class InboxAdDao_Impl(
    database: RoomDatabase,
) : InboxAdDao {
    private val __db: RoomDatabase = database

    /**
     * One converter instance serves both bindAll and query, for the tracking-url lists and for
     * reading targeting; writing targeting and reading the message type go through static helpers
     * on the converter class.
     */
    internal val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

    /**
     * nullif(?, 0) stores an adId of 0 as NULL, so the database assigns the key for new ads; OR
     * REPLACE overwrites a row that clashes on a key. The 33 placeholders match the 33 names in
     * COLUMNS.
     */
    internal val __insertAdapterOfInboxAdData: EntityInsertAdapter<InboxAdData> =
        object : EntityInsertAdapter<InboxAdData>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `inboxaddata` ($COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: InboxAdData) {
                bindAll(statement, entity)
            }
        }

    /**
     * DeleteInboxAd and DeleteInboxAds reach this adapter through the internal field.
     */
    internal val __deleteAdapterOfInboxAdData: EntityDeleteOrUpdateAdapter<InboxAdData> = InboxAdDeleteAdapter()

    /**
     * The SET list comes from COLUMNS, giving "`adId` = ?, ..., `metaBidPayload` = ?" with 33
     * placeholders, followed by the WHERE placeholder as number 34.
     */
    internal val __updateAdapterOfInboxAdData: EntityDeleteOrUpdateAdapter<InboxAdData> =
        object : EntityDeleteOrUpdateAdapter<InboxAdData>() {
            override fun createQuery(): String =
                "UPDATE OR REPLACE `inboxaddata` SET " + COLUMNS.split(",").joinToString(",") { "$it = ?" } +
                    " WHERE `adId` = ?"

            override fun bind(statement: SQLiteStatement, entity: InboxAdData) {
                bindAll(statement, entity)
                // Parameter 34 is the WHERE adId; the SET list also writes adId at 1 with the same
                // value, so the key is unchanged.
                statement.bindLong(34, entity.adId)
            }
        }

    /**
     * Positions 1 to 33 follow COLUMNS exactly, and property names differ from column names in
     * places, for example type goes to messageType at 8 and avatarIconUri to avatarIconUrl at 14.
     */
    private fun bindAll(statement: SQLiteStatement, entity: InboxAdData) {
        val converter = __inboxAdsDatabaseConverter
        statement.bindLong(1, entity.adId)
        statement.bindText(2, entity.uuid)
        // position is widened to a 64-bit value here and narrowed back with toInt in query.
        statement.bindLong(3, entity.position.toLong())
        statement.bindText(4, entity.sender)
        statement.bindText(5, entity.subject)
        statement.bindText(6, entity.preview)
        statement.bindText(7, entity.promotext)
        statement.bindText(8, entity.type.text)
        statement.bindText(9, entity.contentUrl)
        statement.bindText(10, entity.optoutUrl)
        // targeting is saved as one JSON text, and query rebuilds the map from it for each row.
        statement.bindText(11, InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(12, entity.expiresAt)
        statement.bindText(13, entity.iconUrl)
        statement.bindText(14, entity.avatarIconUri)
        // Each tracking list is saved as a single text value in its own column.
        statement.bindText(15, converter.fromListToString(entity.deleteTrackingUrls))
        statement.bindText(16, converter.fromListToString(entity.displayTrackingUrls))
        statement.bindText(17, converter.fromListToString(entity.clickTrackingUrls))
        // Booleans are stored as 1 or 0; query reads any non-zero value as true.
        statement.bindLong(18, if (entity.isRead) 1L else 0L)
        statement.bindLong(19, if (entity.isDeleted) 1L else 0L)
        statement.bindText(20, entity.accountUuid)
        statement.bindLong(21, entity.lastTracked)
        statement.bindLong(22, if (entity.isFallback) 1L else 0L)
        statement.bindLong(23, if (entity.isHidden) 1L else 0L)
        statement.bindLong(24, entity.insertTimeStamp)
        statement.bindText(25, entity.campaignId)
        statement.bindText(26, entity.bannerId)
        statement.bindText(27, entity.folderType)
        statement.bindLong(28, entity.closeButtonDelay)
        statement.bindLong(29, if (entity.showVisuals) 1L else 0L)
        // The Float is widened to a double for storage, and query narrows it back to Float.
        statement.bindDouble(30, entity.pgaAspectRatio.toDouble())
        statement.bindText(31, entity.parentAdUuid)
        statement.bindText(32, entity.ppid)
        statement.bindText(33, entity.metaBidPayload)
    }

    /**
     * Runs a SELECT * over inboxaddata with the given text arguments and reads every row.
     */
    private fun query(connection: SQLiteConnection, sql: String, vararg args: Any): List<InboxAdData> {
        // Callers pass a SELECT * on inboxaddata; any other column set makes the name lookup below
        // throw.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Parameters are 1-based, hence index + 1. Long arguments bind as integers and any
            // other argument binds as its toString text.
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is Long -> _stmt.bindLong(index + 1, arg)
                    else -> _stmt.bindText(index + 1, arg.toString())
                }
            }
            // c[i] is the result position of the i-th name in COLUMNS with its backticks removed,
            // so c[7] is messageType. The lookup runs once, before any row is read.
            val c = COLUMNS.split(",").map { getColumnIndexOrThrow(_stmt, it.trim('`')) }
            val converter = __inboxAdsDatabaseConverter
            val _result: MutableList<InboxAdData> = mutableListOf()
            // step returns false after the last row, so no match returns an empty list.
            while (_stmt.step()) {
                _result.add(
                    InboxAdData(
                        adId = _stmt.getLong(c[0]),
                        uuid = _stmt.getText(c[1]),
                        position = _stmt.getLong(c[2]).toInt(),
                        sender = _stmt.getText(c[3]),
                        subject = _stmt.getText(c[4]),
                        preview = _stmt.getText(c[5]),
                        promotext = _stmt.getText(c[6]),
                        type = InboxAdsDatabaseConverter.fromTextToMessageType(_stmt.getText(c[7])),
                        contentUrl = _stmt.getText(c[8]),
                        optoutUrl = _stmt.getText(c[9]),
                        targeting = converter.getMapFromJsonString(_stmt.getText(c[10])),
                        expiresAt = _stmt.getLong(c[11]),
                        iconUrl = _stmt.getText(c[12]),
                        avatarIconUri = _stmt.getText(c[13]),
                        deleteTrackingUrls = converter.fromStringToList(_stmt.getText(c[14])),
                        displayTrackingUrls = converter.fromStringToList(_stmt.getText(c[15])),
                        clickTrackingUrls = converter.fromStringToList(_stmt.getText(c[16])),
                        isRead = _stmt.getLong(c[17]) != 0L,
                        isDeleted = _stmt.getLong(c[18]) != 0L,
                        accountUuid = _stmt.getText(c[19]),
                        lastTracked = _stmt.getLong(c[20]),
                        isFallback = _stmt.getLong(c[21]) != 0L,
                        isHidden = _stmt.getLong(c[22]) != 0L,
                        insertTimeStamp = _stmt.getLong(c[23]),
                        campaignId = _stmt.getText(c[24]),
                        bannerId = _stmt.getText(c[25]),
                        folderType = _stmt.getText(c[26]),
                        closeButtonDelay = _stmt.getLong(c[27]),
                        showVisuals = _stmt.getLong(c[28]) != 0L,
                        pgaAspectRatio = _stmt.getDouble(c[29]).toFloat(),
                        parentAdUuid = _stmt.getText(c[30]),
                        ppid = _stmt.getText(c[31]),
                        metaBidPayload = _stmt.getText(c[32]),
                    )
                )
            }
            return _result
        } finally {
            // Runs on every path, including a converter throwing partway through the rows.
            _stmt.close()
        }
    }

    /**
     * Runs a writing statement with the given arguments and returns the number of changed rows.
     */
    private fun execute(connection: SQLiteConnection, sql: String, vararg args: Any): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Unlike query, a Float binds as a double here, which updatePgaAspectRatio relies on.
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is Long -> _stmt.bindLong(index + 1, arg)
                    is Float -> _stmt.bindDouble(index + 1, arg.toDouble())
                    else -> _stmt.bindText(index + 1, arg.toString())
                }
            }
            // A writing statement yields no rows, so one step runs it to completion.
            _stmt.step()
            // The count comes from the connection, so it covers the statement just run.
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns one row id per ad in list order, inside a write transaction.
     */
    override suspend fun insertInboxAds(inboxAds: List<InboxAdData>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfInboxAdData.insertAndReturnIdsList(_connection, inboxAds)
        }

    /**
     * No expiry, hidden or deleted filter: every row of the account and folder comes back.
     */
    override suspend fun getAllInboxAdByAccountUuidWithoutFilter(accountUuid: String, folderName: String): List<InboxAdData> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT * FROM inboxaddata WHERE accountUuid = ? AND folderType = ?", accountUuid, folderName)
        }

    override suspend fun update(inboxAds: InboxAdData) {
        performSuspending(__db, false, true, InboxAdUpdate(this, inboxAds))
    }

    override suspend fun getInboxAdByUuid(uuid: String): InboxAdData? =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT * FROM inboxaddata WHERE uuid = ?", uuid).firstOrNull()
        }

    /**
     * UpdateLastTrackedQuery runs as the write block, and its Int result is passed straight back.
     */
    override suspend fun markInboxAdDisplayedIfDue(uuid: String, displayedTime: Long): Int =
        performSuspending(__db, false, true, UpdateLastTrackedQuery(displayedTime, uuid))

    override suspend fun enableFallBackFor(uuid: String): Int =
        performSuspending(__db, false, true, UnhideInboxAdsByParentUuid(uuid))

    /**
     * super runs the interface's default body; wrapping it makes all its calls commit or roll back
     * together.
     */
    override suspend fun enableFallbackOf(data: InboxAdData): Boolean =
        performInTransactionSuspending(__db) {
            super.enableFallbackOf(data)
        }

    override suspend fun delete(inboxAd: InboxAdData): Unit =
        performSuspending(__db, false, true, DeleteInboxAd(this, inboxAd))

    override suspend fun deleteAll(inboxAds: List<InboxAdData>): Unit =
        performSuspending(__db, false, true, DeleteInboxAds(this, inboxAds))

    /**
     * Clearing and inserting share one transaction, so a failed insert leaves the previous rows in
     * place.
     */
    override suspend fun clearExistingInboxAdsAndInsertNewOnes(
        accountUuid: String,
        folderName: String,
        inboxAds: List<InboxAdData>,
    ): List<Long> = performInTransactionSuspending(__db) {
        super.clearExistingInboxAdsAndInsertNewOnes(accountUuid, folderName, inboxAds)
    }

    override suspend fun getSuspendInboxAdByUuid(uuid: String): InboxAdData? = getInboxAdByUuid(uuid)

    override suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE inboxaddata SET pgaAspectRatio = ? WHERE uuid = ?", aspectRatio, uuid)
            // The changed-row count from execute is dropped, since the method returns Unit.
            Unit
        }

    /**
     * Fallback ads pass whatever their expiry. With timestamp 1000, a non-fallback ad expiring at
     * 1000 is left out, one at 1001 is kept, and a fallback expiring at 500 is kept. Newest adId
     * first.
     */
    override fun getAllInboxAdByAccountUuidFlow(timestamp: Long, accountUuid: String, folderName: String): Flow<List<InboxAdData>> =
        createFlow(__db, false, arrayOf("inboxaddata")) { _connection ->
            query(
                _connection,
                "SELECT * FROM inboxaddata WHERE (isFallback = 1 OR expiresAt > ?) AND accountUuid = ? AND folderType = ? ORDER BY adId DESC",
                timestamp, accountUuid, folderName,
            )
        }

    override suspend fun getAllInboxAdByAccountUuid(accountUuid: String, folderName: String): List<InboxAdData> =
        getAllInboxAdByAccountUuidWithoutFilter(accountUuid, folderName)

    /**
     * Same filter as the flow above, with no ORDER BY, so row order is whatever SQLite returns.
     */
    override fun getAllValidInboxAdFlow(timestamp: Long, accountUuid: String, folderName: String): Flow<List<InboxAdData>> =
        createFlow(__db, false, arrayOf("inboxaddata")) { _connection ->
            query(
                _connection,
                "SELECT * FROM inboxaddata WHERE (isFallback = 1 OR expiresAt > ?) AND accountUuid = ? AND folderType = ?",
                timestamp, accountUuid, folderName,
            )
        }

    /**
     * Only non-fallback ads strictly before timestamp are removed. An ad expiring exactly at
     * timestamp stays in the table although the expiry flows already leave it out.
     */
    override suspend fun deleteUnifiedInboxExpiredAds(timestamp: Long, accountUuid: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(
                _connection,
                "DELETE FROM inboxaddata WHERE folderType = 'unified' AND (isFallback = 0 AND expiresAt < ?) AND (accountUuid != ?)",
                timestamp, accountUuid,
            )
            Unit
        }

    /**
     * With timestamp 1000, non-fallback ads of this account and folder expiring at 999 are
     * deleted, while those at 1000 or later and all fallbacks remain.
     */
    override suspend fun deleteExpiredAds(accountUuid: String, folderName: String, timestamp: Long): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(
                _connection,
                "DELETE FROM inboxaddata WHERE accountUuid = ? AND folderType = ? AND (isFallback = 0 AND expiresAt < ?)",
                accountUuid, folderName, timestamp,
            )
            Unit
        }

    /**
     * Returns unified-folder ads of every account except the one given.
     */
    override fun getAllValidUnifiedInboxAdFlow(timestamp: Long, accountUuid: String): Flow<List<InboxAdData>> =
        createFlow(__db, false, arrayOf("inboxaddata")) { _connection ->
            query(
                _connection,
                "SELECT * FROM inboxaddata WHERE (isFallback = 1 OR expiresAt > ?) AND accountUuid != ? AND folderType = 'unified'",
                timestamp, accountUuid,
            )
        }

    override suspend fun getAllUnifiedInboxInboxAd(folderName: String): List<InboxAdData> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT * FROM inboxaddata WHERE folderType = ? AND accountUuid != 0", folderName)
        }

    /**
     * Clears the table for every account and folder.
     */
    override suspend fun deleteAllMessages(): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM inboxaddata")
            Unit
        }

    /**
     * No fallback exemption here: hidden or deleted rows, and rows with expiresAt at or before
     * now, are always excluded.
     */
    override fun getActiveInboxAdsFlow(accountUuid: String, folderType: String, now: Long): Flow<List<InboxAdData>> =
        createFlow(__db, false, arrayOf("inboxaddata")) { _connection ->
            query(
                _connection,
                "SELECT * FROM inboxaddata WHERE accountUuid = ? AND folderType = ? AND isHidden = 0 AND idDeleted = 0 AND expiresAt > ?",
                accountUuid, folderType, now,
            )
        }

    /**
     * Spans all accounts of the folder type, newest insertTimestamp first.
     */
    override fun getNewestVisibleInboxAdsFlow(folderType: String, now: Long): Flow<List<InboxAdData>> =
        createFlow(__db, false, arrayOf("inboxaddata")) { _connection ->
            query(
                _connection,
                "SELECT * FROM inboxaddata WHERE folderType = ? AND isHidden = 0 AND idDeleted = 0 AND expiresAt > ? ORDER BY insertTimestamp DESC",
                folderType, now,
            )
        }

    /**
     * Only uuid is selected, so it is read from result column 0 without a name lookup.
     */
    override suspend fun getAllInboxAdUuids(): List<String> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT uuid FROM inboxaddata")
            try {
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * performBlocking holds the calling thread until the delete finishes, so callers must not be
     * on the main thread.
     */
    override fun deleteAllMessagesByAccountUuidBlocking(accountUuid: String) {
        performBlocking(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM inboxaddata where accountUuid = ?", accountUuid)
        }
    }

    public companion object {
        /**
         * The order here defines both the bind positions 1 to 33 and the read positions c[0] to
         * c[32]; reordering or adding a name must be matched in bindAll, the insert placeholders
         * and query.
         */
        private const val COLUMNS: String =
            "`adId`,`uuid`,`position`,`sender`,`subject`,`preview`,`promotext`,`messageType`,`contentUrl`," +
                "`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`," +
                "`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`," +
                "`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`," +
                "`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`,`ppid`,`metaBidPayload`"

        /**
         * Returns an empty list, as the dao creates its own converter rather than having one
         * passed in.
         */
        public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
