package com.meltarix.portal.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SearchMailActivity.observeScreenModeLifecycle() {
    // Collection is cancelled when the activity stops and starts again from scratch on the next
    // start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeScreenModeCollect()
    }
}
