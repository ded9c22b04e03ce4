/*
 * Turns item indices chosen by dragging into grid scrolls, one at a time.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun collectScrollTargets(
    scrollTargetFlow: MutableStateFlow<Int?>,
    scrollState: LazyGridFastScrollState,
) {
    // Nulls are skipped, and collectLatest cancels an unfinished scroll when a newer index
    // arrives.
    scrollTargetFlow
        .filterNotNull()
        .collectLatest { index -> scrollToItemForTarget(scrollState, index) }
}
