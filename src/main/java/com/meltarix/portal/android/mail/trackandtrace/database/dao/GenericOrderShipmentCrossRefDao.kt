package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao

/**
 * Declares no queries. GenericOrderDao reads the cross-ref table through its joins.
 */
@Dao
internal abstract class GenericOrderShipmentCrossRefDao
