/*
 * Collects the app bar's one-inbox tab selection flow into a tracking collector bound to the
 * fragment.
 */
package com.meltarix.portal.trackandtrace.ui.orders

internal class OneInboxTabSelectionSubscription(private val fragment: ShoppingListFragment) {

    /**
     * Returns Nothing, so it runs until its coroutine is cancelled or the flow throws.
     */
    suspend fun collect(): Nothing = fragment.appBarInteractionCarrier.onOneInboxTabSelectFlow.collect(
        OneInboxTabSelectionCollector(fragment)
    )
}
