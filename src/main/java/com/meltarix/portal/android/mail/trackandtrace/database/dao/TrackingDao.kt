/*
 * Declares Room writes for tracking rows, each differing in how it treats rows that already exist.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

@Suppress("ktlint", "detekt")
@Dao
abstract class TrackingDao {

    /**
     * Conflicting rows are skipped, and their slot in the returned list holds -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(list: List<TrackingEntity>): List<Long>

    /**
     * Rows with an id already stored are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReplace(list: ArrayList<TrackingEntity>)

    /**
     * Matches rows by primary key; rows that are not found are left alone.
     */
    @Update
    abstract fun update(list: ArrayList<TrackingEntity>)
}
