/*
 * Relays RecyclerView scroll callbacks to a Glide scroll listener, which has to be assigned first.
 */
package com.meltarix.portal.android.onlinestorage.glide

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener

/**
 * Forwards RecyclerView scroll events to a [RecyclerToListViewScrollListener].
 */
class FastScrollRecyclerViewPreloader<T>: RecyclerView.OnScrollListener() {
    /**
     * Must be set before this listener gets scroll events; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerScrollListener: RecyclerToListViewScrollListener

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy)
    }
}
