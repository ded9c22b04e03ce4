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
import kotlinx.coroutines.flow.Flow

@Dao
interface InboxAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAds(inboxAds: List<InboxAdData>)

    @Query(
        "SELECT * FROM inboxAdData " +
            "WHERE accountUuid = :accountUuid AND folderName = :folderName"
    )
    suspend fun getAllInboxAdByAccountUuidWithoutFilter(accountUuid: String, folderName: String):
        List<InboxAdData>

    /**
     * Matches on the primary key. With no matching row, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(inboxAds: InboxAdData)

    @Query("SELECT * FROM inboxAdData WHERE uuid = :uuid")
    suspend fun getInboxAdByUuid(uuid: String): InboxAdData?

    @Query("UPDATE inboxAdData SET displayTime = :timestamp WHERE uuid = :uuid")
    suspend fun markInboxAdDisplayedIfDue(uuid: String, timestamp: Long)

    @Query(
        "UPDATE inboxAdData SET isFallbackEnabled = 1 WHERE uuid = :uuid "
    )
    suspend fun enableFallBackFor(uuid: String): Int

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
     * For the unified inbox, old rows are looked up by folder name alone. accountUuid is then
     * ignored, and that folder's ads from every account are replaced. Runs as one transaction, so
     * observers never see the folder empty.
     */
    @Transaction
    suspend fun clearExistingInboxAdsAndInsertNewOnes(accountUuid: String, folderName: String, inboxAds: List<InboxAdData>) {
        val oldInboxAds = if (folderName != FolderType.Special.UnifiedInbox.toFolderName()) {
            getAllInboxAdByAccountUuidWithoutFilter(accountUuid, folderName)
        } else {
            getAllUnifiedInboxInboxAd(FolderType.Special.UnifiedInbox.toFolderName())
        }
        deleteAll(oldInboxAds)
        insertInboxAds(inboxAds)
    }

    @Suppress("ReturnCount")
    @Query("SELECT * FROM inboxAdData WHERE uuid = :uuid")
    suspend fun getSuspendInboxAdByUuid(uuid: String): InboxAdData?

    @Query("UPDATE inboxAdData SET pgaViewHeightRatio = :aspectRatio, pgaType = 2 WHERE uuid = :uuid")
    suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float)

    @Query(
        "SELECT * FROM inboxAdData " +
            "WHERE (isFallbackEnabled = 1 OR validUntil > :timestamp) " +
            "AND accountUuid = :accountUuid AND folderName = :folderName ORDER BY id DESC"
    )
    fun getAllInboxAdByAccountUuidFlow(timestamp: Long, accountUuid: String, folderName: String): Flow<List<InboxAdData>>

    @Query(
        "SELECT * FROM inboxAdData WHERE accountUuid = :accountUuid AND folderName = :folderName"
    )
    suspend fun getAllInboxAdByAccountUuid(
        accountUuid: String,
        folderName: String
    ): List<InboxAdData>

    @Query(
        "SELECT * FROM inboxAdData WHERE (isFallbackEnabled = 1 OR validUntil > :timestamp) AND accountUuid = :accountUuid AND folderName = :folderName"
    )
    fun getAllValidInboxAdFlow(
        timestamp: Long,
        accountUuid: String,
        folderName: String
    ): Flow<List<InboxAdData>>

    /**
     * Removes expired unified-inbox ads of every account except the given one. This uses
     * validUntil < timestamp while the read queries use >, so a row expiring exactly at timestamp
     * is neither shown nor deleted.
     */
    @Query(
        "DELETE FROM inboxAdData WHERE folderName = '${RegularFolder.UNIFIED_INBOX.NAME}' AND (isFallbackEnabled = 0 AND validUntil < :timestamp) AND (accountUuid != :accountUuid)"
    )
    suspend fun deleteUnifiedInboxExpiredAds(timestamp: Long, accountUuid: String)

    @Query(
        "DELETE FROM inboxAdData WHERE accountUuid = :accountUuid AND folderName = :folderName AND (isFallbackEnabled = 0 AND validUntil < :timestamp)"
    )
    suspend fun deleteExpiredAds(accountUuid: String, folderName: String, timestamp: Long)

    /**
     * Like deleteUnifiedInboxExpiredAds, this leaves out the given account's rows.
     */
    @Query(
        "SELECT * FROM inboxAdData WHERE (isFallbackEnabled = 1 OR validUntil > :timestamp) AND accountUuid != :accountUuid AND folderName = '${RegularFolder.UNIFIED_INBOX.NAME}'"
    )
    fun getAllValidUnifiedInboxAdFlow(
        timestamp: Long,
        accountUuid: String
    ): Flow<List<InboxAdData>>

    @Query(
        "SELECT * FROM inboxAdData WHERE folderName = :folderName AND accountUuid != 0"
    )
    suspend fun getAllUnifiedInboxInboxAd(
        folderName: String
    ): List<InboxAdData>

    /**
     * Clears every inbox ad of every account and folder.
     */
    @Query("DELETE FROM inboxAdData")
    suspend fun deleteAllMessages()

    @Query("SELECT uuid FROM inboxAdData")
    suspend fun getAllInboxAdUuids(): List<String>

    /**
     * Not suspending, so it runs on the calling thread. Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Suppress("FunctionName")
    @Query("DELETE FROM inboxAdData where accountUuid = :accountUuid")
    fun deleteAllMessagesByAccountUuidBlocking(accountUuid: String)
}
