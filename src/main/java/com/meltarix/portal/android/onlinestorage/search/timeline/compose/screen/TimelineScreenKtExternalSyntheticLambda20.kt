/*
 * Restart function object that calls TimelineContent again with the captured state, action
 * handler, modifier and grid state whenever Compose restarts this scope.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class TimelineScreenKtExternalSyntheticLambda20(
    val state: TimelineScreen.State,
    val onAction: (TimelineScreen.Action) -> Unit,
    val modifier: Modifier,
    val gridState: PhotoGridState,
    changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are always 1 here (only bit 0 set), whatever changed value Compose passes in.
        val updateChangedFlags = updateChangedFlags(1)
        TimelineContent(state, onAction, modifier, gridState, composer, updateChangedFlags)
    }
}
