package com.meltarix.portal.android.onlinestorage.search.timeline

import com.bumptech.glide.Glide

public final class TimelineFragmentLambda10(
    private val fragment: TimelineFragment,
    private val model: TimelineViewModel
) : Function1<Boolean, Unit> {
    public override fun invoke(value: Boolean) {
        // Empties the list and Glide's memory cache first, then invalidates the data source and
        // clears the selection.
        fragment.adapterTimeline.submitList(null)
        Glide.get(fragment.requireContext()).clearMemory()
        model.timelineDataSource.invalidate(true, false, true, true, true)
        model.clearSelection.setValue(null)
    }
}
