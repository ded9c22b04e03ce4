/*
 * Receives each one-inbox dropdown state and passes it unchanged to the fragment, which updates
 * its top app bar.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.mail.maillist.data.OneInboxDropdownState
import kotlinx.coroutines.flow.FlowCollector

class OneInboxStateCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<OneInboxDropdownState> {
    override suspend fun emit(value: OneInboxDropdownState) {
        fragment.updateTopAppBarOneInboxState(value)
    }
}
