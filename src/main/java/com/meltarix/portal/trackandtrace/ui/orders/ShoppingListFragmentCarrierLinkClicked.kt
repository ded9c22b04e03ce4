/*
 * Reports a click on a shipment's carrier link to the view model, along with the position, the
 * order, the shipment and the items the adapter is currently showing.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation

internal suspend fun ShoppingListFragment.trackCarrierLinkClick(
    orderPosition: Int,
    orderRepresentation: OrderRepresentation,
    shipmentRepresentation: ShipmentRepresentation
) {
    // When there is no adapter, an empty list is passed instead, so the click is still reported.
    val displayedList = shoppingListAdapter?.currentList ?: emptyList()

    viewModel.trackCarrierLinkClick(
        position = orderPosition,
        orderRepresentation = orderRepresentation,
        shipmentRepresentation = shipmentRepresentation,
        displayedItems = displayedList
    )
}
