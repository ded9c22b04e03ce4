/*
 * Creates the timeline's grid cells for the paged adapter, each from a freshly inflated cell
 * layout.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.databinding.CloudItemTimelineCellBinding
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolderCreator
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderDrawableLoader

/**
 * Creates the timeline's grid cells; the cells reach the fragment through it for taps.
 */
class TimelineFragmentSetupAdapterCreate(val fragment: TimelineFragment) : TimelineViewHolderCreator {
    /**
     * The layout is inflated without attaching it to parent, as RecyclerView attaches the cell
     * itself.
     */
    override fun create(
        parent: ViewGroup,
        requestBuilderProvider: ListGlideRequestBuilderProvider,
        drawableLoader: ViewHolderDrawableLoader,
    ): TimelineViewHolder {
        val binding = CloudItemTimelineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passes itself, so each cell can reach the fragment through this creator.
        return TimelineViewHolder(binding.root, requestBuilderProvider, drawableLoader, this)
    }
}
