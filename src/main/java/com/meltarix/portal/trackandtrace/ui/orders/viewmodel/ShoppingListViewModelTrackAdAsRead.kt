/*
 * Marks the inbox ad with this uuid as read via the model's use case.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend fun ShoppingListViewModel.trackAdAsRead(uuid: String) {
    markInboxAdReadUseCase(uuid)
}
