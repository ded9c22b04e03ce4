/*
 * Room data access for one account's stored UCL and its display information, both keyed by account
 * UUID. The transactional helpers combine the generated queries, so replacing or deleting a UCL
 * also clears its display information. currentUclFlow emits the account's UCL, or null, as the
 * table changes.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity
import com.meltarix.portal.android.mail.ucl.database.entities.UclEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UclDao {
    @Transaction
    suspend fun insertUcl(entity: UclEntity) {
        val accountUuid = entity.accountUuid
        // Clearing the display information first means a newly stored UCL starts with no recorded
        // user action or shown state.
        deleteUclDisplayInfo(accountUuid)
        insert(entity)
    }

    @Transaction
    suspend fun deleteUclData(accountUuid: String) {
        deleteUcl(accountUuid)
        deleteUclDisplayInfo(accountUuid)
    }

    // Records the user action only once; an existing action is kept
    @Transaction
    suspend fun update(accountUuid: String, userAction: String) {
        val displayInformation = uclDisplayInfo(accountUuid)
        if (displayInformation != null && displayInformation.userAction == null) {
            // The row is rebuilt with the same account and isShown, changing only userAction.
            val entity = DisplayInformationEntity(
                accountUuid = displayInformation.accountUuid!!,
                userAction = userAction,
                isShown = displayInformation.isShown,
            )
            update(entity)
        }
    }

    @Transaction
    @Query("SELECT * FROM UCL WHERE account_uuid = :account")
    fun currentUclFlow(account: String): Flow<UclEntity?>

    /**
     * Returns null when the account has no display information row.
     */
    @Query("SELECT * FROM DISPLAY_INFORMATION WHERE account = :account")
    suspend fun uclDisplayInfo(account: String): DisplayInformationEntity?

    @Insert
    suspend fun insert(displayInformationEntity: DisplayInformationEntity)

    @Update
    suspend fun update(displayInformationEntity: DisplayInformationEntity)

    /**
     * REPLACE overwrites an existing UCL row that conflicts on its key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(uclEntity: UclEntity)

    @Query("DELETE FROM UCL WHERE account_uuid = :uuid")
    suspend fun deleteUcl(uuid: String)

    @Query("DELETE FROM DISPLAY_INFORMATION WHERE account = :account")
    suspend fun deleteUclDisplayInfo(account: String)
}
