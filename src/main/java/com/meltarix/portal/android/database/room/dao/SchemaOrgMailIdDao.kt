/*
 * Tracks which mail ids have a SchemaOrgMailId row; the query returns only the ids from the given
 * list that are already present.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity

@Dao
@JvmSuppressWildcards
interface SchemaOrgMailIdDao {
    @Query("SELECT mailId FROM SchemaOrgMailId WHERE mailId IN (:mailIds)")
    suspend fun getSchemaOrgMailId(mailIds: List<Long>?): List<Long>

    /**
     * IGNORE skips entities whose key already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSchemaOrgMailId(schemaOrgMailIds: ArrayList<SchemaOrgMailIdEntity>)
}
