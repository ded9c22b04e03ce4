/*
 * Feeds the view model's shopping item flow into a ShoppingItemsCollector. Collection runs only
 * while the fragment is RESUMED and starts again on each resume.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel

internal suspend fun ShoppingListFragment.observeShoppingItems(viewModel: ShoppingListViewModel) =
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.shoppingItemsFlow
            .collect(ShoppingItemsCollector(this@observeShoppingItems))
    }
