/*
 * Applies each emitted value as the pull-to-refresh view's bottom padding, keeping its left, top
 * and right padding.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import kotlinx.coroutines.flow.FlowCollector

class PaddingCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val padding: Int = value
        fragment.pullToRefreshView.setPadding(
            fragment.pullToRefreshView.paddingLeft,
            fragment.pullToRefreshView.paddingTop,
            fragment.pullToRefreshView.paddingRight,
            padding
        )
    }
}
