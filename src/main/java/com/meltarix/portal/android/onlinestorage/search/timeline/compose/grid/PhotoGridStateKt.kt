/*
 * Builds a photo grid state that is kept across recompositions; the selection also survives
 * saved-state restore through the selection saver.
 */
@file:JvmName("PhotoGridStateKt")

package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberPhotoGridState(): PhotoGridState {
    val gridState = rememberLazyGridState()
    val selectionState = rememberSaveable(saver = PhotoGridSelectionState.Saver) {
        PhotoGridSelectionState()
    }
    // Keyed on both parts, so a new wrapper is made only when either one changes.
    return remember(gridState, selectionState) {
        PhotoGridState(gridState, selectionState)
    }
}
