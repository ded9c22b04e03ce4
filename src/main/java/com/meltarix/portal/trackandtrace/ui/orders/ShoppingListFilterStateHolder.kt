/*
 * Lets a caller set the filter state from OrderFilter values.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

interface ShoppingListFilterStateHolder {
    fun setFilterState(filters: Set<OrderFilter>)
}
