/*
 * Reads and writes one FolderMeta row per account, holding its last sync time and eTag. Reads look
 * the row up by accountUid. Writes go through insertOrUpdate, which tries an insert and updates
 * only the rows that insert ignored.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity

import java.util.Date

@Dao
abstract class FolderMetaDao {

    /**
     * Returns null both when the account has no row and when its eTag column is NULL.
     */
    @Query("SELECT eTag FROM FolderMeta WHERE accountUid = :accountUid")
    abstract suspend fun getEtag(accountUid: String): String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(folderMetaEntity: List<FolderMetaEntity>): List<Long>

    @Update
    abstract fun update(folderMetaEntity: ArrayList<FolderMetaEntity>)

    // Rows ignored on insert (id -1) already exist and are updated instead.
    @Transaction
    open fun insertOrUpdate(folderMetaEntity: List<FolderMetaEntity>) {
        // The returned ids line up with the input by index. For example, a list that repeats one
        // new accountUid inserts the first entry, gets -1 for the second, and then updates the row
        // with the second entry's values.
        val ignoredItems = insert(folderMetaEntity)
        val itemsToUpdate = ArrayList<FolderMetaEntity>()
        ignoredItems.withIndex().filter { (_, value) ->
            value == -1L
        }.forEach { (index, _) ->
            itemsToUpdate.add(
                folderMetaEntity[index],
            )
        }
        if (itemsToUpdate.isNotEmpty()) {
            update(itemsToUpdate)
        }
    }

    @Query("SELECT lastSyncedTime FROM FolderMeta WHERE accountUid = :accountUid")
    abstract suspend fun getLastSynced(accountUid: String): Date?
}
