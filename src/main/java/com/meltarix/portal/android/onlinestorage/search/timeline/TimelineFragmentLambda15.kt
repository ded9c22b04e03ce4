package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.GridLayoutManager
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import java.util.Collections

public final class TimelineFragmentLambda15(
    private val fragment: TimelineFragment,
    private val model: TimelineViewModel
) : Function1<MutableList<out Any>?, Unit> {
    public override fun invoke(list: MutableList<out Any>?) {
        val value = model.loadingState.value
        // Only the first load after a preview bypasses submitList. Every other update goes through
        // the normal diff.
        if (value is LoadingState.DONE && value.isInitialLoadAfterPreview) {
            // Append the loaded items directly instead of diffing against the preview
            val listDiffer = fragment.adapterTimeline.listDiffer
            val newList = list ?: emptyList()
            val mList = listDiffer.mList
            val previousSize = mList?.size ?: 0
            listDiffer.mList = newList
            listDiffer.mReadOnlyList = Collections.unmodifiableList(newList)
            listDiffer.mUpdateCallback.onInserted(previousSize, newList.size + previousSize)
            listDiffer.diffCompletedCallback.onDiffCompleted()
        } else {
            // Save the position before submitList replaces the content, so it can be restored
            // below.
            fragment.previousScrollPosition = fragment.getScrollPosition()
            fragment.adapterTimeline.submitList(list)
        }
        // A restored position takes precedence over the one saved here. It is cleared once
        // applied, so it is used only once.
        val restoredScrollPosition = fragment.restoredScrollPosition ?: fragment.previousScrollPosition
        if (restoredScrollPosition != null) {
            val layoutManager = fragment.recyclerView.layoutManager
            (layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(restoredScrollPosition.position, restoredScrollPosition.offset)
            fragment.restoredScrollPosition = null
        }
        // Lists with more than 900 items leave a breadcrumb for crash reports.
        if (list!!.size > 900) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Loading timeline with size: " + list.size, "timeline"))
        }
    }
}
