/*
 * Calls the fragment's adjustInsets on every emission; the emitted value itself is unused.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import kotlinx.coroutines.flow.FlowCollector

class InsetsCollector(private val fragment: ShoppingListFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.adjustInsets()
    }
}
