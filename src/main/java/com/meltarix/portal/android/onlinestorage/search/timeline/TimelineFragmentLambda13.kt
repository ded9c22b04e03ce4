package com.meltarix.portal.android.onlinestorage.search.timeline

public final class TimelineFragmentLambda13(
    private val fragment: TimelineFragment
) : Function1<Void?, Unit> {
    /**
     * The emitted value is ignored. Any emission clears the current selection.
     */
    public override fun invoke(unused: Void?) {
        fragment.selectionTracker.clearSelection()
    }
}
