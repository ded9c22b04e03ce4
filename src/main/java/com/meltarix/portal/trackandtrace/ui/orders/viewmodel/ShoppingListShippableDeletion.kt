/*
 * Marks a swiped shipment entry for deletion in the repository, then either offers an undo or
 * records an ad deletion. The entry's type decides the id, mail id list and starred flag that are
 * used. Mails and orders get an undoable posted on the main thread. Order ads skip undo and report
 * their uuid to the inbox ad delete tracker.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ShoppingListViewModel.deleteShippableItem(shippable: Shippable) {
    // Mail uses its generic order id and its own uid. Order prefixes each mail uid, so 42 becomes
    // ../../Mail/42, and a null list yields no ids. Ads carry only their ad uuid. Any other type
    // throws before anything is marked.
    val (shippableId, mailIdsToDelete, isStarred) = when (shippable) {
        is Mail -> Triple(shippable.genericOrderId, listOf(shippable.mailUid), shippable.isStarred)
        is Order -> Triple(shippable.orderId, shippable.mailUids.orEmpty().map { "../../Mail/$it" }, false)
        is OrderAdShippable -> Triple(shippable.adUuid, emptyList(), false)
        else -> throw IllegalArgumentException("Only type Order and Mail is supported for delete action")
    }

    // Only an OrderInboxAdItem whose mailType is exactly emailAd counts.
    val isEmailAd = shippable is OrderInboxAdItem && shippable.mailType == "emailAd"

    trackAndTraceRepo.markToBeDeleted(accountId, shippableId, mailIdsToDelete, isEmailAd)

    if (shippable !is OrderAdShippable) {
        // The launch returns at once, so this function can finish before the undoable is
        // registered.
        viewModelScope.launch(context = Dispatchers.Main) {
            swipeUndoHandler.addUndoable(
                object : ShippableUndoable {
                    override fun getGenericOrderId(): String = shippableId
                    override fun getMailIds(): List<String> = mailIdsToDelete
                    override fun isStarred(): Boolean = isStarred
                }
            )
        }
    } else {
        // If conversion returns null or the item has no uuid, nothing is tracked.
        orderConverter.convertOrderAdShippableItemToMailListItem(
            adLoaderWrapper,
            shippable,
            null
        )?.apply {
            (this as MailListContentItem).uuid?.let { inboxAdDeleteTracker.trackDeletedInboxAd(it) }
        }
    }
}
