/*
 * Room access to inbox ads in inboxAdData, stored per account and folder type; the unified-inbox
 * folder is read and purged across accounts. Writes use REPLACE inserts, a transactional
 * per-folder replace and a fallback swap that deletes an ad and unhides its children. Most reads
 * keep fallback rows or rows whose expiresAt is later than a passed time. A Room Flow keeps the
 * time it was created with, so the trigger-based observers rebuild their query with the current
 * clock on each trigger emission, which drops ads that have expired since.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@Dao
interface InboxAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAds(inboxAds: List<InboxAdData>): List<Long>

    /**
     * No expiry, fallback or hidden filter is applied here. The folderName argument is matched
     * against the folderType column.
     */
    @Query(
        "SELECT * FROM inboxAdData " +
            "WHERE accountUuid = :accountUuid AND folderType = :folderName"
    )
    suspend fun getAllInboxAdByAccountUuidWithoutFilter(accountUuid: String, folderName: String):
        List<InboxAdData>

    /**
     * Matches the stored row by primary key; REPLACE decides how a constraint clash is resolved.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(inboxAds: InboxAdData)

    @Query("SELECT * FROM inboxAdData WHERE uuid = :uuid")
    suspend fun getInboxAdByUuid(uuid: String): InboxAdData?

    /**
     * Sets lastTracked only when more than a day has passed since it was last tracked, and
     * returns the number of changed rows.
     */
    @Query("UPDATE inboxAdData SET lastTracked = :displayedTime WHERE uuid = :uuid AND (lastTracked + 86400000) < :displayedTime")
    suspend fun markInboxAdDisplayedIfDue(uuid: String, displayedTime: Long): Int

    @Query(
        "UPDATE inboxAdData SET isHidden = 0 WHERE parentAdUuid = :uuid "
    )
    suspend fun enableFallBackFor(uuid: String): Int

    /**
     * The ad row is deleted first, and then the rows with parentAdUuid equal to data.uuid are
     * unhidden, both in one transaction. The result is true only if at least one fallback was
     * unhidden.
     */
    @Transaction
    suspend fun enableFallbackOf(data: InboxAdData): Boolean {
        delete(data)
        return enableFallBackFor(data.uuid) > 0
    }

    @Delete
    suspend fun delete(inboxAd: InboxAdData)

    @Delete
    suspend fun deleteAll(inboxAds: List<InboxAdData>)

    /**
     * For the unified inbox, the old unified rows of every account are removed, not only those of
     * accountUuid. For any other folder, only this account's rows are removed. Returns the new row
     * ids.
     */
    @Transaction
    suspend fun clearExistingInboxAdsAndInsertNewOnes(accountUuid: String, folderName: String, inboxAds: List<InboxAdData>): List<Long> {
        val oldInboxAds = if (folderName != FolderType.Special.UnifiedInbox.toFolderName()) {
            getAllInboxAdByAccountUuidWithoutFilter(accountUuid, folderName)
        } else {
            getAllUnifiedInboxInboxAd(FolderType.Special.UnifiedInbox.toFolderName())
        }
        deleteAll(oldInboxAds)
        return insertInboxAds(inboxAds)
    }

    @Suppress("ReturnCount")
    @Query("SELECT * FROM inboxAdData WHERE uuid = :uuid")
    suspend fun getSuspendInboxAdByUuid(uuid: String): InboxAdData?

    @Query("UPDATE inboxAdData SET pgaAspectRatio = :aspectRatio WHERE uuid = :uuid")
    suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float)

    /**
     * Same filter as getAllValidInboxAdFlow, sorted by adId, highest first.
     */
    @Query(
        "SELECT * FROM inboxAdData " +
            "WHERE (isFallback = 1 OR expiresAt > :timestamp) " +
            "AND accountUuid = :accountUuid AND folderType = :folderName ORDER BY adId DESC"
    )
    fun getAllInboxAdByAccountUuidFlow(timestamp: Long, accountUuid: String, folderName: String): Flow<List<InboxAdData>>

    @Query(
        "SELECT * FROM inboxAdData WHERE accountUuid = :accountUuid AND folderType = :folderName"
    )
    suspend fun getAllInboxAdByAccountUuid(
        accountUuid: String,
        folderName: String
    ): List<InboxAdData>

    @Query(
        "SELECT * FROM inboxAdData WHERE (isFallback = 1 OR expiresAt > :timestamp) AND accountUuid = :accountUuid AND folderType = :folderName"
    )
    fun getAllValidInboxAdFlow(
        timestamp: Long,
        accountUuid: String,
        folderName: String
    ): Flow<List<InboxAdData>>

    /**
     * Removes expired unified-inbox ads of every account except the given one. This uses
     * expiresAt < timestamp while the read queries use >, so a row expiring exactly at timestamp
     * is neither shown nor deleted.
     */
    @Query(
        "DELETE FROM inboxAdData WHERE folderType = 'unified' AND (isFallback = 0 AND expiresAt < :timestamp) AND (accountUuid != :accountUuid)"
    )
    /**
     * Rows with isFallback = 1 are never removed here, whatever their expiresAt.
     */
    suspend fun deleteUnifiedInboxExpiredAds(timestamp: Long, accountUuid: String)

    /**
     * Removes only this account and folder. Fallback rows are kept even after they expire.
     */
    @Query(
        "DELETE FROM inboxAdData WHERE accountUuid = :accountUuid AND folderType = :folderName AND (isFallback = 0 AND expiresAt < :timestamp)"
    )
    suspend fun deleteExpiredAds(accountUuid: String, folderName: String, timestamp: Long)

    /**
     * Returns unified-inbox rows of every account except accountUuid.
     */
    @Query(
        "SELECT * FROM inboxAdData WHERE (isFallback = 1 OR expiresAt > :timestamp) AND accountUuid != :accountUuid AND folderType = 'unified'"
    )
    fun getAllValidUnifiedInboxAdFlow(
        timestamp: Long,
        accountUuid: String
    ): Flow<List<InboxAdData>>

    @Query(
        "SELECT * FROM inboxAdData WHERE folderType = :folderName AND accountUuid != 0"
    )
    suspend fun getAllUnifiedInboxInboxAd(
        folderName: String
    ): List<InboxAdData>

    @Query("DELETE FROM inboxAdData")
    suspend fun deleteAllMessages()

    /**
     * This query ignores isFallback. A fallback row therefore shows only once enableFallBackFor
     * has set isHidden = 0, and only while its expiresAt is later than now.
     */
    @Query(
        "SELECT * FROM inboxaddata WHERE accountUuid = :accountUuid AND folderType = :folderType " +
            "AND isHidden = 0 AND idDeleted = 0 AND expiresAt > :now"
    )
    fun getActiveInboxAdsFlow(accountUuid: String, folderType: String, now: Long): Flow<List<InboxAdData>>

    @Query(
        "SELECT * FROM inboxaddata WHERE folderType = :folderType AND isHidden = 0 AND idDeleted = 0 " +
            "AND expiresAt > :now ORDER BY insertTimestamp DESC"
    )
    /**
     * Spans all accounts, sorted by newest insertTimestamp first.
     */
    fun getNewestVisibleInboxAdsFlow(folderType: String, now: Long): Flow<List<InboxAdData>>

    /**
     * The shown ads of one account and folder, read again at the current time whenever trigger
     * emits, so ads that expired meanwhile drop out.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeInboxAdsWithTrigger(accountUuid: String, folderType: String, trigger: Flow<Unit>): Flow<List<InboxAdData>> =
        trigger.flatMapLatest { getActiveInboxAdsFlow(accountUuid, folderType, System.currentTimeMillis()) }

    /**
     * The shown unified-inbox ads of all accounts, newest first, read again whenever trigger emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeNewestActiveInboxAdWithTrigger(trigger: Flow<Unit>): Flow<List<InboxAdData>> =
        trigger.flatMapLatest {
            // flatMapLatest cancels the previous query each time trigger emits. Nothing is emitted
            // until trigger emits for the first time.
            getNewestVisibleInboxAdsFlow(FolderType.Special.UnifiedInbox.toFolderName(), System.currentTimeMillis())
        }

    /**
     * Returns the uuids of every account and folder.
     */
    @Query("SELECT uuid FROM inboxAdData")
    suspend fun getAllInboxAdUuids(): List<String>

    /**
     * Not suspend, so it runs on the calling thread and must be called off the main thread unless
     * the database allows main-thread queries.
     */
    @Suppress("FunctionName")
    @Query("DELETE FROM inboxAdData where accountUuid = :accountUuid")
    fun deleteAllMessagesByAccountUuidBlocking(accountUuid: String)
}
