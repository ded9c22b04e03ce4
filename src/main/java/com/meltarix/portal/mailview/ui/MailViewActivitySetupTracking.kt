package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MailViewActivity.setupTracking() {
    // Restarts the block on each start; cancelled whenever the activity stops.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupTrackingBlock(this@setupTracking)
    }
}
