/*
 * Reads the order filters stored in a bundle under a fixed key, and gives null when that key is
 * absent.
 */
package com.meltarix.portal.ui.main

import android.os.Bundle
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

object MainFragmentOrderFilters {
    fun getOrderFilters(bundle: Bundle): ArrayList<OrderFilter>? {
        return bundle.getParcelableArrayList(
            "ShoppingListViewModel.Filters",
            OrderFilter::class.java,
        )
    }
}
