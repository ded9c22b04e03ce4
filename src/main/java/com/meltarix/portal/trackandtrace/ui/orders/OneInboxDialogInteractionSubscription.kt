/*
 * Collects the app bar's one-inbox dialog interaction flow into a tracking collector bound to the
 * fragment.
 */
package com.meltarix.portal.trackandtrace.ui.orders

internal class OneInboxDialogInteractionSubscription(private val fragment: ShoppingListFragment) {

    /**
     * The Nothing return type means this suspends until its coroutine is cancelled or the flow
     * throws.
     */
    suspend fun collect(): Nothing = fragment.appBarInteractionCarrier.onOneInboxDialogInteractionFlow.collect(
        OneInboxDialogInteractionCollector(fragment)
    )
}
