package com.meltarix.portal.trackandtrace.views

import com.meltarix.portal.trackandtrace.ShipmentRepresentation

/**
 * Groups a possibly absent shipment with its order text and flags for row position and size.
 */
data class ShipmentViewData(
    val shipment: ShipmentRepresentation?,
    val orderDescription: String,
    val isLastItem: Boolean,
    val isSmallView: Boolean
)
