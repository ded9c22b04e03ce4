/*
 * Holds one order's shop details, creation and modification times, unread mail count, related mail
 * ids and shipments, and exposes those shipments through ShippableRepresentation.
 */
package com.meltarix.portal.trackandtrace

import java.util.Date

data class OrderRepresentation(
        val orderId:               String,
        val shopName:              String?,
        val orderDescription:      String?,
        val orderCreationTimestamp:     Date,
        val orderModificationTimestamp: Date?,
        val unreadMailCount:       Int,
        val brandAvatarUri:        String?,
        val sealUri:               String?,
        val mailIds:               List<String>,
        val shipments:             ArrayList<ShipmentRepresentation>
    ) : ShippableRepresentation {

    /**
     * Returns the same ArrayList instance as a read-only List, not a copy.
     */
    override fun provideShipments(): List<ShipmentRepresentation> {
        return shipments
    }
}
