/*
 * Handles the order-list filter menu: each toggle switches one filter in the view model, then
 * sends the view model's filter set to the parent fragment, and dismissing resets the popup state.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

class ShoppingListFragmentFilterMenuListener(private val fragment: ShoppingListFragment) : OrderListFilterMenu.ClickListener {

    override fun onUnreadToggled(checked: Boolean) {
        with(fragment.viewModel) {
            // orderFilters is read only after changeFilter runs, so the parent gets the set that
            // includes this toggle.
            changeFilter(OrderFilter.UNREAD, checked)
            (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(orderFilters)
        }
    }

    override fun onAttachmentsToggled(checked: Boolean) {
        with(fragment.viewModel) {
            changeFilter(OrderFilter.ATTACHMENT, checked)
            (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(orderFilters)
        }
    }

    override fun onDismiss() {
        fragment.viewModel._popupState.value = false
    }
}
