/*
 * Gathers order ids and mail ids from every undoable and passes them to the repository's
 * undoDelete in a single call; a null list does nothing and posts nothing.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable

internal suspend fun ShoppingListViewModel.executeUndoableActions(undoables: List<ShippableUndoable>?) {
    when (undoables) {
        null -> {
            //do nothing
        }

        else -> run {
            val mailIds: MutableList<String> = mutableListOf()
            val starredMailIds: MutableList<String> = mutableListOf()
            val orderIds: MutableList<String> = mutableListOf()

            undoables
                .forEach {
                    orderIds.add(it.genericOrderId)
                    mailIds.addAll(it.mailIds)
                    // Starred items' mail ids are added to mailIds as well, so each starred mail
                    // id appears in both lists.
                    if (it.isStarred) {
                        starredMailIds.addAll(it.mailIds)
                    }
                }

            trackAndTraceRepo.undoDelete(accountId, ArrayList(orderIds), ArrayList(mailIds), ArrayList(starredMailIds))
        }
    }
}
