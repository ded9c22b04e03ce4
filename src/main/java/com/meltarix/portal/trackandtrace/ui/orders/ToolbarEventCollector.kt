/*
 * Reacts to toolbar events by passing the item of a user menu selection to the fragment's view
 * model as the new one-inbox choice; every other event is ignored.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import kotlinx.coroutines.flow.FlowCollector

class ToolbarEventCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<LooksDropDownAppBarViewModel.ToolbarEvent> {
    override suspend fun emit(value: LooksDropDownAppBarViewModel.ToolbarEvent) {
        if (value is LooksDropDownAppBarViewModel.ToolbarEvent.MenuItemSelectedByUserEvent) {
            fragment.viewModel.onOneInboxChanged(value.item)
        }
    }
}
