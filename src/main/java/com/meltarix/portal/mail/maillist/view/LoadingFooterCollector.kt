/*
 * Mirrors a Boolean loading flow into the mail list adapter's isLoading flag and, only when that
 * flag changes, asks the adapter to redraw its last row if that row is a MailListFooterItem.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the loading state to the mail list adapter and refreshes its footer item.
 */
class LoadingFooterCollector(
    private val fragment: MailListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isLoading = value
        val adapter = fragment.mailListAdapter
        if (adapter.isLoading != isLoading) {
            adapter.isLoading = isLoading
            // The itemCount check keeps the index lookup off an empty list; with 5 items only
            // index 4 is inspected and redrawn.
            if (adapter.itemCount != 0 &&
                adapter.currentList[adapter.itemCount - 1] is MailListFooterItem
            ) {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
    }
}
