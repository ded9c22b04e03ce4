/*
 * Packs the screen state's loading state and photo-backup flag with the given empty-state variant
 * into one triple, the shape that the analytics flow, filter and logger take.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant

class ObserveLoadingStateAnalyticsCombiner {
    suspend operator fun invoke(
        state: TimelineScreen.State,
        variant: TimelineEmptyStateVariant,
    ): Triple<TimelineScreen.LoadingState, Boolean, TimelineEmptyStateVariant> {
        return Triple(state.loadingState, state.isPhotoBackupEnabled, variant)
    }
}
