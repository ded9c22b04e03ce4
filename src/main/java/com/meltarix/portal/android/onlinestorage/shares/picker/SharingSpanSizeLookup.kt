/*
 * Makes items of view type 1 fill a whole grid row while every other item takes one span.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.recyclerview.widget.GridLayoutManager

class SharingSpanSizeLookup(
    val fragment: SharingPickerDialogFragment,
    val gridLayoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Needs the list's adapter to be set before layout; for example, with a span count of 4 a
        // type-1 item gets 4.
        val adapter = fragment.rvAppsList.adapter!!
        // items of view type 1 take the whole row
        return if (adapter.getItemViewType(position) == 1) gridLayoutManager.spanCount else 1
    }
}
