package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

// Keeps the rebranding state flow active while the fragment is at least created
suspend fun ExplorerFragment.collectGmxRebrandingEnabled(model: ExplorerViewModel) {
    // collect with no action only keeps the flow subscribed. It returns once the lifecycle is
    // destroyed.
    model
        .gmxRebrandingEnabledState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect()
}
