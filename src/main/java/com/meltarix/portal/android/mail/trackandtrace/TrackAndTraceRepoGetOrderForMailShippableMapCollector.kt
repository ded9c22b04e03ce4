/*
 * Maps the database rows of one order, with its shipments and their tracking events, into Order,
 * Shipment and Tracking domain values and emits the result. The mapping is nested: tracking
 * entities become Tracking values inside each Shipment, and the shipments then go into the Order.
 * A null upstream value becomes EmptyOrder, so each upstream emission yields exactly one
 * Shippable.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.FlowCollector

class TrackAndTraceRepoGetOrderForMailShippableMapCollector(
    private val collector: FlowCollector<Shippable>,
    private val repo: TrackAndTraceRepo
) : FlowCollector<GenericOrderWithShipmentsAndTracking?> {
    // Converts the stored order with its shipments and tracking into a Shippable;
    // a missing order becomes an EmptyOrder.
    override suspend fun emit(value: GenericOrderWithShipmentsAndTracking?) {
        val shippable: Shippable = if (value != null) {
            val orderEntity = value.genericOrderEntity
            val shipments = value.shipmentWithTrackingList.map { shipmentWithTracking ->
                val shipmentEntity = shipmentWithTracking.shipmentEntity
                // Tracking events are sorted ascending by carrierTimestamp, and sortedBy is
                // stable: timestamps [30, 10, 10] become [10, 10, 30], with the two tens kept in
                // their database order.
                val trackings = shipmentWithTracking.trackingEntityList.map { trackingEntity ->
                    Tracking(
                        trackingEntity.timestamp,
                        trackingEntity.carrierMessage,
                        trackingEntity.trackingState,
                        trackingEntity.trackingStateDetailed,
                        trackingEntity.location,
                        trackingEntity.country,
                        trackingEntity.estimatedDeliveryDate,
                        trackingEntity.estimatedDeliveryTimeFrom,
                        trackingEntity.estimatedDeliveryTimeTo
                    )
                }.sortedBy { it.carrierTimestamp }
                // After they are built, the shipments are sorted ascending by modificationTime, so
                // their list order does not follow the database row order.
                Shipment(
                    shipmentEntity.carrier,
                    shipmentEntity.description,
                    shipmentEntity.carrierSupported,
                    shipmentEntity.trackingGenericUrl,
                    shipmentEntity.trackingCustomUrl,
                    shipmentEntity.trackingState,
                    shipmentEntity.trackingStateDetailed,
                    shipmentEntity.modificationTime,
                    trackings
                )
            }.sortedBy { it.modificationTime }
            Order(
                orderEntity.genericOrderId,
                orderEntity.source,
                orderEntity.description,
                orderEntity.creationTime,
                orderEntity.modificationTime,
                orderEntity.unreadMailCounts,
                orderEntity.brandAvatarUri,
                // The seal is only shown for trusted senders.
                if (orderEntity.isTrustedSender) orderEntity.sealUri else null,
                orderEntity.mailUids,
                shipments
            )
        } else {
            EmptyOrder()
        }
        // Emission happens only after the whole object graph is built, so downstream never sees a
        // partly mapped order.
        collector.emit(value = shippable)
    }
}
