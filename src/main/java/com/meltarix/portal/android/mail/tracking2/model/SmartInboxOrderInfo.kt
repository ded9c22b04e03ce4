/*
 * Describes one smart inbox order; every field is optional, and shipments default to an empty
 * list.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class SmartInboxOrderInfo(
    val id: String? = null,
    val position: Int? = null,
    val unreadMailCount: Int? = null,
    val shipments: List<SmartInboxShipmentInfo> = emptyList()
)
