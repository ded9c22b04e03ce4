package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * This entity holds operations to be persisted.
 * Removing any of these fields will lead to inconsistency. Please consider adding Database migration tests if doing so.
 */
@Entity(tableName = "operations")
class OperationStoreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo val operationType: OperationType,
    @ColumnInfo(name = "data") val dataJson: String
)
