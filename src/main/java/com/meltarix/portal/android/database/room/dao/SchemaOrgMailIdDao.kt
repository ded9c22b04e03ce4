package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
@JvmSuppressWildcards
interface SchemaOrgMailIdDao {
    @Query("SELECT * FROM SchemaOrgMailId WHERE messageId IN (:messageIds)")
    suspend fun getSchemaOrgMailId(messageIds: List<MessageId>): List<SchemaOrgMailId>

    /**
     * A row whose key already exists is kept, and the conflicting new row is skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSchemaOrgMailId(mailIds: ArrayList<SchemaOrgMailId>)
}
