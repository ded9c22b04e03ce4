/*
 * Declares the Room DAO for links between entry points and products; its clear deletes rows of one
 * module type plus rows with a NULL module type.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

@Dao
abstract class EntryPointProductXRefDao : BaseDao<EntryPointProductXRefEntity>() {
    @Query("DELETE FROM EntryPointProductXRefEntity WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
