/*
 * Turns each untyped upstream value into a Shippable list for the downstream collector, and starts
 * a last-synced update for the model's account on its background dispatcher.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ShoppingListViewModelSpecialMapCollector<T>(
    private val collector: FlowCollector<List<Shippable>>,
    private val model: ShoppingListViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val shippables = value as List<Shippable>
        // The account id is read before the launch, so the update uses the id current when this
        // value arrived.
        val accountId = model.accountId
        // The launch is not joined, so the list goes downstream without waiting for the update to
        // finish.
        model.viewModelScope.launch(model.backgroundDispatcher) {
            model.updateLastSynced(accountId)
        }
        collector.emit(shippables)
    }

}
