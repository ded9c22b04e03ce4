package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

/**
 * Calling this has no effect, because the tracker block is empty.
 */
internal suspend inline fun ShoppingListViewModel.trackPullToRefresh() {
    mailModuleTracker.apply {
        // Nothing is tracked on pull-to-refresh.
    }
}
