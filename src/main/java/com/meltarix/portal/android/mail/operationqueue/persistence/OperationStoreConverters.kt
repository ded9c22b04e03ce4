/*
 * Lets Room store an OperationType in a text column by writing its operation name, and rebuild the
 * type from that name on read.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * Room does not create this class itself; an instance must be passed to the database builder.
 */
@ProvidedTypeConverter
class OperationStoreConverters {

    @TypeConverter
    fun operationTypeToString(operationType: OperationType): String = operationType.operationName

    @TypeConverter
    fun stringToOperationType(operationName: String): OperationType = OperationType(operationName)
}
