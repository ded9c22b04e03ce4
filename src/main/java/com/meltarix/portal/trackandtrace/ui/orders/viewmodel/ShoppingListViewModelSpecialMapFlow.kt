/*
 * Presents an untyped upstream flow as a flow of Shippable lists; each collection subscribes
 * upstream through a new ShoppingListViewModelSpecialMapCollector, which casts every value and
 * starts the sync update.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.trackandtrace.Shippable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListViewModelSpecialMapFlow(
    private val upstream: Flow<Any?>,
    private val model: ShoppingListViewModel,
) : Flow<List<Shippable>> {

    override suspend fun collect(collector: FlowCollector<List<Shippable>>) {
        upstream.collect(ShoppingListViewModelSpecialMapCollector<Any?>(collector, model))
    }

}
