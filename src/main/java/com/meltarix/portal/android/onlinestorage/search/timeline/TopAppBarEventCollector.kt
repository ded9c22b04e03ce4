package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import kotlinx.coroutines.flow.FlowCollector

private class TopAppBarEventCollector(private val fragment: TimelineFragment) :
    FlowCollector<TopAppBarEvent> {

    override suspend fun emit(value: TopAppBarEvent) {
        with(fragment) {
            // Events that arrive while the fragment is inactive are dropped, not queued; only
            // Search triggers anything.
            if (!isFragmentInactive) {
                when (value) {
                    is TopAppBarEvent.Cloud.Search -> {
                        timelineViewModel.startSearch()
                    }
                    else -> {
                        // nothing to do.
                    }
                }
            }
        }
    }
}
