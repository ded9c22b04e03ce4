/*
 * Wraps one external share list row for the RecyclerView selection library, giving its adapter
 * position and its share hash as the selection key.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemDetailsLookup

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

internal class ExternalShareItemDetails(
        private val position: Int,
        val shareItem: ExternalShareListItem
) : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int = position

    /**
     * Rows that are not resources get a null key, so they cannot be selected.
     */
    override fun getSelectionKey(): String? = when (shareItem) {
        is ExternalShareListItem.Resource -> shareItem.resource.shareHash
        else -> null
    }
}
