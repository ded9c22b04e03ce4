/*
 * Converts a deserialized shipment into its database entity and tags it with the account it
 * belongs to.
 */
@file:JvmName("ShipmentResponseKt")

package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

internal fun ShipmentResponse.mapToDatabaseEntity(accountId: String): ShipmentEntity {
    // The arguments are positional, so their order must match the ShipmentEntity constructor;
    // accountId goes second, right after the shipment id.
    return ShipmentEntity(shipmentId,
        accountId,
        carrier,
        trackingId,
        trackingState,
        trackingStateDetailed,
        trackingMessageShort,
        trackingMessageCarrier,
        description,
        manualStateChange,
        carrierSupported,
        trackingGenericUrl,
        trackingCustomUrl,
        modificationTime)
}
