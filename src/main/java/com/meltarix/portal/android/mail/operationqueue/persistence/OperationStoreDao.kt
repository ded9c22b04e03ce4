/*
 * Gives Room access to the operations table: read every stored row, add one, or remove one.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OperationStoreDao {
    @Query("SELECT * FROM operations")
    fun getAllCommands(): List<OperationStoreEntity>

    /**
     * Returns the row id SQLite assigned to the new row.
     */
    @Insert(entity = OperationStoreEntity::class)
    fun insertCommand(operationEntity: OperationStoreEntity): Long

    /**
     * Room deletes by primary key, so the entity passed in must carry the id the row was stored
     * with.
     */
    @Delete
    fun deleteCommand(operationEntity: OperationStoreEntity)
}
