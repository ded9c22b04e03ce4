/*
 * Logs one empty-state exposure event per triple through the view model's analytics helper and
 * ignores the triple's loading state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant

class ObserveLoadingStateAnalyticsLogger(
    private val model: TimelineScreenViewModel,
) {
    suspend operator fun invoke(
        triple: Triple<TimelineScreen.LoadingState, Boolean, TimelineEmptyStateVariant>,
    ) {
        val (_, isPhotoBackupEnabled, variant) = triple
        with(model.analyticsHelper) {
            // When backup is on, the media event is logged without the variant; only the
            // backup-off branch passes the variant along.
            if (isPhotoBackupEnabled) {
                logEmptyMediaExposeEvent()
            } else {
                logEmptyViewExposeEvent(variant)
            }
        }
    }
}
