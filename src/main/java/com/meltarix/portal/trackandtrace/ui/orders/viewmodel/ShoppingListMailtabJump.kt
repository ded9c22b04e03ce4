/*
 * Delegates mailtab-to-orders jump tracking to the view model's mail module tracker.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend fun ShoppingListViewModel.trackMailtabJumpToOrders() {
    mailModuleTracker.trackMailtabJumpToOrdersAsync()
}
