/*
 * Maps adapter positions to resource ids and back, so the selection library stores selections by
 * resource id. Only Resource items get a key; any other list entry returns null and cannot be
 * selected.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

internal class InternalShareListItemKeyProvider(private val shareListAdapter: InternalShareListAdapter) : ItemKeyProvider<String>() {

    override fun getKey(position: Int): String? {
        val item = shareListAdapter.getItem(position)
        return if (item is InternalShareListItem.Resource) {
            item.resource.resourceId
        } else {
            null
        }
    }

    /**
     * Scans the adapter's shares in order and returns the first Resource whose id matches. It
     * returns -1, the "no position" value, when the id is not in the current list, for example
     * after that resource was removed.
     */
    override fun getPosition(key: String): Int {
        for ((position, item) in shareListAdapter.shares.withIndex()) {
            if (item is InternalShareListItem.Resource && key == item.resource.resourceId) {
                return position
            }
        }
        return -1
    }
}
