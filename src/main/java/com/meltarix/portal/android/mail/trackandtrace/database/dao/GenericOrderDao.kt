/*
 * Queries the GenericOrder table by order id, mail id or mail uid. Some of these queries join
 * through GenericOrderShipmentCrossRef to Shipment to build combined results. Order rows can also
 * be updated or deleted directly, while whole-entity writes come from BaseDao.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.Flow

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Suppress("KotlinConstantConditions")
@Dao
abstract class GenericOrderDao : BaseDao<GenericOrderEntity>() {

    @Query("SELECT * FROM GenericOrder WHERE orderId = :orderId")
    abstract fun getGenericOrderById(orderId: String): GenericOrderEntity?

    @Transaction
    @Query(
        "SELECT * FROM GenericOrder " +
            "LEFT JOIN GenericOrderShipmentCrossRef ON GenericOrder.orderId = GenericOrderShipmentCrossRef.orderId " +
            "LEFT JOIN Shipment ON GenericOrderShipmentCrossRef.shipmentId = Shipment.shipmentId " +
            "WHERE GenericOrder.accountId LIKE :accountIds " +
            "AND GenericOrder.mailId = :mailId",
    )
    /**
     * accountIds is matched with LIKE, so a % or _ in it acts as a wildcard and one argument can
     * match several accounts. The Flow emits again whenever a table in the query changes.
     */
    abstract fun getGenericOrdersByMailId(
        accountIds: String,
        mailId: String,
    ): Flow<List<GenericOrderWithShipmentsAndTracking>>

    /**
     * Returns an empty list when no order has that mailUid.
     */
    @Query("SELECT * FROM GenericOrder WHERE mailUid = :mailUid")
    abstract fun getGenericOrdersByMailUid(mailUid: String): List<GenericOrderEntity>

    @Transaction
    @Query(
        "SELECT * FROM GenericOrder " +
            "LEFT JOIN GenericOrderShipmentCrossRef ON GenericOrder.orderId = GenericOrderShipmentCrossRef.orderId " +
            "LEFT JOIN Shipment ON GenericOrderShipmentCrossRef.shipmentId = Shipment.shipmentId " +
            "WHERE GenericOrder.orderId = :orderId",
    )
    /**
     * The LEFT JOINs keep an order that has no cross references. The result is null when no order
     * has orderId.
     */
    abstract suspend fun getGenericOrderWithShipments(orderId: String): GenericOrderWithShipments?

    @Query("DELETE FROM GenericOrder WHERE accountId = :accountId")
    abstract fun deleteAll(accountId: String)

    /**
     * Affects at most the rows with that orderId; an unknown id updates nothing and returns no
     * sign of it.
     */
    @Query("UPDATE GenericOrder SET unreadCount = :unreadCount WHERE orderId = :id")
    abstract fun updateUnreadCount(
        unreadCount: Int,
        id: String,
    )
}
