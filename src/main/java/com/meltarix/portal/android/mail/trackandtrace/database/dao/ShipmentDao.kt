/*
 * Declares shipment storage: BaseDao's generic writes plus an account-wide delete and an existence
 * check, both implemented in ShipmentDao_Impl.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Suppress("ktlint", "detekt")
@Dao
abstract class ShipmentDao : BaseDao<ShipmentEntity>() {

    abstract fun deleteAll(accountUid: String)

    abstract fun shipmentExists(shipmentId: String): Boolean
}
