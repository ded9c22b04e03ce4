/*
 * Exposes only the inherited BaseDao operations for the order-to-shipment cross-reference table,
 * which persistAll uses to upsert links.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Dao
abstract class GenericOrderShipmentCrossRefDao : BaseDao<GenericOrderShipmentCrossRefEntity>()
