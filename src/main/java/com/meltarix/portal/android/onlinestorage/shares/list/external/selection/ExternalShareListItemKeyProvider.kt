/*
 * Maps between adapter positions and share-hash selection keys for the external share list, so the
 * selection library can track resource rows by key. Rows of any other kind have no key.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

class ExternalShareListItemKeyProvider(private val shareListAdapter: ExternalShareListAdapter
) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): String? {
        return when (val shareListItem = shareListAdapter.getItem(position)) {
            is ExternalShareListItem.Resource -> shareListItem.resource.shareHash
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPosition(key: String): Int {
        // SCOPE_MAPPED lets the library ask for the position of any key, so the whole share list
        // is scanned in order. The first resource with a matching hash wins, and an unknown key
        // yields NO_POSITION.
        shareListAdapter.shares.forEachIndexed { index, item ->
            if (item is ExternalShareListItem.Resource && key == item.resource.shareHash) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }
}
