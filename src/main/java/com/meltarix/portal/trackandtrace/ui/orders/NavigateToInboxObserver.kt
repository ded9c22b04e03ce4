/*
 * Each value the view model emits on navigateToInbox triggers a back press on the host activity.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ShoppingListFragment.observeNavigateToInbox(viewModel: ShoppingListViewModel) {
    // Collection runs only while the view is at least STARTED and restarts each time it returns
    // there. The call suspends until the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.navigateToInbox.collectLatest {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
