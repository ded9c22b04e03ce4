/*
 * Declares the Room database at schema version 1, holding only the operations table and using
 * OperationStoreConverters for its OperationType column.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [OperationStoreEntity::class], version = 1)
@TypeConverters(value = [OperationStoreConverters::class])
abstract class OperationStoreDatabase : RoomDatabase() {
    abstract fun commandStoreDao(): OperationStoreDao
}
