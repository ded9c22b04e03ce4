/*
 * Room data access interface for the three monitoring tables, giving each entity type an insert, a
 * delete by primary key and an unfiltered select-all.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AppMonEntityDao {

    /**
     * Uses Room's default conflict strategy, so inserting an id that is already in the table
     * aborts with an exception.
     */
    @Insert
    fun storeMonitoringEntity(event: MonitoringEntity)

    @Insert
    fun storeErrorEntity(error: ErrorEntity)

    @Insert
    fun storeMeasurementEntity(entity: MeasurementEntity)

    @Delete
    fun deleteMonitoringEntity(event: MonitoringEntity)

    @Delete
    fun deleteErrorEntity(error: ErrorEntity)

    @Delete
    fun deleteMeasurementEntity(entity: MeasurementEntity)

    @Query("SELECT * FROM MonitoringEntity")
    fun getMonitoringEntities(): List<MonitoringEntity>

    @Query("SELECT * FROM ErrorEntity")
    fun getErrorEntities(): List<ErrorEntity>

    @Query("SELECT * FROM MeasurementEntity")
    fun getMeasurementEntities(): List<MeasurementEntity>
}
