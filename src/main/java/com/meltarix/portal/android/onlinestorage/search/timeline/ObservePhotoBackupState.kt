package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChangedBy

private suspend fun TimelineFragment.observePhotoBackupState() {
    // Emits only when the state's class changes. Collection restarts on each resume, and each
    // change refreshes item 0.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        photoBackupRepository.state
            .distinctUntilChangedBy { state -> state::class }
            .collect {
                adapterTimeline.notifyItemChanged(0)
            }
    }
}
