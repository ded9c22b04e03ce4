package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * Builds the grid cells of the timeline for [TimelinePagedAdapter].
 */
fun interface TimelineViewHolderCreator {
    fun create(
        parent: ViewGroup,
        requestBuilderProvider: ListGlideRequestBuilderProvider,
        drawableLoader: ViewHolderDrawableLoader,
    ): TimelineViewHolder
}
