package com.meltarix.portal.android.mail.alertcenter.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The one row of the local app-update alert.
 */
@Dao
internal interface AlertCenterLocalAlertsDao {
    @Query("SELECT * FROM alert_state_table LIMIT 1")
    suspend fun getUpdateAlertState(): AlertCenterUpdateAlertStateEntity?

    @Query("SELECT * FROM alert_state_table LIMIT 1")
    fun getUpdateAlertStateFlow(): Flow<AlertCenterUpdateAlertStateEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUpdateAlertState(entity: AlertCenterUpdateAlertStateEntity)
}
