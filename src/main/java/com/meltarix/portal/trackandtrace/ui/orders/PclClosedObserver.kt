/*
 * Calls the fragment's onPCLClosed only for unhandled content equal to true. False, null or
 * already handled events do nothing.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.util.viewmodel.Event

internal class PclClosedObserver(private val fragment: ShoppingListFragment) : (Event<Boolean?>?) -> Unit {
    override fun invoke(event: Event<Boolean?>?) {
        event?.contentIfNotHandled?.let {
            if (it) {
                fragment.onPCLClosed()
            }
        }
    }
}
