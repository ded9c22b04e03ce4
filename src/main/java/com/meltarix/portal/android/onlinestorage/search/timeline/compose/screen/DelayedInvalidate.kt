package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Refreshes the timeline, then pauses before the next state is handled
internal suspend fun TimelineScreenViewModel.delayedInvalidate() {
    timelineDataSource.invalidateSoft()
    // Holds the caller five seconds after each refresh, spacing out consecutive refreshes.
    delay(5.seconds)
}
