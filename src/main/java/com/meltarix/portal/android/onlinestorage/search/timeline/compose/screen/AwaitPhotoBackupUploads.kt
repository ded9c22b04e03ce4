package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Waits for the first matching upload state, then refreshes the timeline once
internal suspend fun TimelineScreenViewModel.awaitPhotoBackupUploads(uploads: Flow<*>) {
    // Suspends until the first emission; an empty completing flow makes first() throw, skipping
    // the refresh.
    uploads.first()
    timelineDataSource.invalidateSoft()
}
