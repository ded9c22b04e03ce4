/*
 * Listens to the view model's event stream and turns each event into a screen action.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel

internal suspend fun ShoppingListFragment.collectEvents() {
    // collect suspends for as long as the flow keeps emitting, so the caller needs a coroutine
    // dedicated to it.
    viewModel.event.collect {
        when (it) {
            is ShoppingListViewModel.ShoppingListEvents.NavigateToProvisionScreen -> navigateToProvisionScreen()
        }
    }
}
