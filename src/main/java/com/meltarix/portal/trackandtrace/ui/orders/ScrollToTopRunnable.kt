/*
 * Decides after each list submission whether to jump the shopping list to its top, comparing the
 * first two item ids with those saved from the previous run in the auto-scroll handler's state,
 * then saving the new pair.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable

class ScrollToTopRunnable(
    private val shippables: List<Shippable>,
    private val fragment: ShoppingListFragment
) : Runnable {
    override fun run() {
        val firstOrder = shippables.take(2).getOrNull(0)
        val secondOrder = shippables.take(2).getOrNull(1)
        val autoScrollHandler = fragment.autoScrollHandler ?: return
        val currentState = autoScrollHandler.currentState

        // Orders and mails give string ids; any other shippable, or a list shorter than two,
        // yields null and skips the scroll check.
        val firstItemId: String? = when (firstOrder) {
            is Order -> firstOrder.orderId
            is Mail -> firstOrder.mailId.toString()
            else -> null
        }

        val secondItemId: String? = when (secondOrder) {
            is Order -> secondOrder.orderId
            is Mail -> secondOrder.mailId.toString()
            else -> null
        }

        if (
            firstItemId != null &&
            secondItemId != null &&
            !currentState.userScrolledDownABit &&
            !currentState.fragmentDestroyedSincePullToRefresh
        ) {
            val firstSnapshotId = currentState.firstIdFromLastSubmission
            val secondSnapshotId = currentState.secondIdFromLastSubmission
            // Counts the missing ids of the last submission; any missing id means scroll to top
            var score = 0
            if (firstSnapshotId == null) score++
            if (secondSnapshotId == null) score++
            val shouldScrollToTop = when {
                score > 0 -> true
                // Example: last ids A, B; a new list C, A scrolls because C is new, while B, C
                // does not because B was second before.
                score == 0 ->
                    firstItemId != firstSnapshotId &&
                        firstItemId != currentState.secondIdFromLastSubmission
                else -> false
            }
            if (shouldScrollToTop) {
                autoScrollHandler.shoppingListRecyclerView?.scrollToPosition(0)
            }
        }
        // Saved even when no scroll check ran, so the next run compares with this list; the early
        // return on a missing handler skips saving.
        currentState.firstIdFromLastSubmission = firstItemId
        currentState.secondIdFromLastSubmission = secondItemId
    }
}
