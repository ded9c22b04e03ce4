/*
 * Asks the generic order meta DAO to delete the generic orders already marked.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend fun ShoppingListViewModel.removeMarkedGenericOrders() {
    trackAndTraceRepo.genericOrderMetaDao.deleteMarkedGenericOrders()
}
