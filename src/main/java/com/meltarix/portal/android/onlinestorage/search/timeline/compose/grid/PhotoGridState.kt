/*
 * Bundles a lazy grid's scroll state with its selection state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.lazy.grid.LazyGridState

class PhotoGridState(
    val gridState: LazyGridState,
    val selectionState: PhotoGridSelectionState,
)
