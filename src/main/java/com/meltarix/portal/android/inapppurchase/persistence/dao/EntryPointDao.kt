/*
 * Declares Room queries on the EntryPoint table: a tracking lookup by id, and a clear that deletes
 * rows of one module type plus rows whose module type is NULL.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Dao
abstract class EntryPointDao : BaseDao<EntryPointEntity>() {

    /**
     * Yields the campaign and variant of the matching row, or null when no row has that id.
     */
    @Suppress("FunctionParameterNaming")
    @Query("SELECT campaign, variant FROM EntryPoint WHERE entryPointId = :entryPointId")
    abstract suspend fun getTrackingInfoForEntryPoint(entryPointId: String): TrackingInfo?

    @Query("DELETE FROM EntryPoint WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
