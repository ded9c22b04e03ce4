/*
 * Applies each emitted list of shippable items to the shopping screen. An empty list hides the
 * recycler view and shows an empty view; otherwise the list is shown. The adapter then receives a
 * copy with date section headers inserted, and the ad positions in that copy are recorded.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import com.meltarix.portal.android.mail.mailutils.withSectionHeaders
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingItemsCollector(
    private val fragment: ShoppingListFragment,
) : FlowCollector<List<Shippable>> {
    override suspend fun emit(value: List<Shippable>) {
        if (value.isEmpty()) {
            fragment.shoppingRecyclerview.setVisibility(View.GONE)
            fragment.emptyView.setVisibility(View.VISIBLE)
            // A missing account counts as not using the unified inbox when choosing the empty view
            // data.
            val account = fragment.preferences.getAccount(fragment.currentAccountId)
            fragment.emptyView.setEmptyViewData(
                EmptyViewData.fromFolderType(
                    FolderType.SmartFolder.Orders,
                    account != null && account.isOneInboxActive && account.isOneInboxChosen,
                ),
            )
        } else {
            fragment.shoppingRecyclerview.setVisibility(View.VISIBLE)
            fragment.emptyView.setVisibility(View.GONE)
        }

        // When the adapter is null, visibility still changes but no list is submitted.
        fragment.shoppingListAdapter?.run {
            // The date section headers are inserted into a copy; the unmodified value goes to the
            // commit callback, which scrolls to the top when new items lead the list.
            val newList = value.withSectionHeaders(
                mapOfOrdersSectionHeaderPositions,
                OrderAdItemFilter(),
                {
                    // Orders are dated by modification time, falling back to creation time. Mails
                    // use their internal date. Other items yield null.
                    when (this) {
                        is Order -> (orderModificationTimestamp ?: orderCreationTimestamp).time
                        is Mail -> internalDate
                        else -> null
                    }
                },
            ) { positions ->
                value.toMutableList<Any?>().apply {
                    // Each header goes in at its position in a mutable copy, so the emitted list
                    // itself is never changed.
                    positions.forEach { (position, header) -> SectionHeaderInserter().invoke(this, position, header) }
                }.filterIsInstance<Shippable>()
            }
            val commitCallback = ScrollToTopRunnable(value, fragment)
            submitList(newList, commitCallback)

            // Remember the positions of the ad items in the submitted list
            pibaAdsPositions.clear()
            // Indexes refer to the list with headers. For example, an ad after one header and two
            // items is stored as 3. The list is cleared first, so only the latest submission's ads
            // remain.
            newList
                .forEachIndexed { index, shippable ->
                    if (shippable is OrderPibaAdItem) {
                        pibaAdsPositions.add(index)
                    }
                }
        }
    }
}
