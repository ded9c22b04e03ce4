package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.ProvidedTypeConverter

/**
 * Room needs an instance of this class to be supplied when the database is built.
 */
@ProvidedTypeConverter
class OperationStoreConverters
