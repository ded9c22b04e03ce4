/*
 * Resolves a touch event to the selection details of the list row under it.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class SelectionItemDetailsLookup(val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {

    /**
     * Returns null when no row lies under the point or its holder does not implement
     * ItemDetailsExtractor; otherwise the holder supplies its own details.
     */
    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(view)
            if (holder is ItemDetailsExtractor) {
                return (holder as ItemDetailsExtractor).extractItemDetails()
            }
        }
        return null
    }

    interface ItemDetailsExtractor {
        fun extractItemDetails(): ItemDetails<String>
    }
}
