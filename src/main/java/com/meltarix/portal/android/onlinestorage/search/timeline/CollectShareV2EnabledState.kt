package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

/**
 * collect() with no action drops every value; only the active subscription matters here.
 */
private suspend fun TimelineFragment.collectShareV2EnabledState(timelineViewModel: TimelineViewModel) {
    // Keeps the share state subscribed while the fragment is at least CREATED.
    timelineViewModel.shareV2EnabledState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect()
}
