/*
 * Describes one shipment with an optional id, carrier and tracking-state strings.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class SmartInboxShipmentInfo(
    val id: String? = null,
    val carrier: String? = null,
    val trackingState: String? = null,
    val trackingStateDetailed: String? = null
)
