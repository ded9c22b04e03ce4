/*
 * Emits the shopping list's event for navigating to the provision screen.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend inline fun ShoppingListViewModel.navigateToProvisionScreen() {
    _event.emit(ShoppingListViewModel.ShoppingListEvents.NavigateToProvisionScreen)
}
