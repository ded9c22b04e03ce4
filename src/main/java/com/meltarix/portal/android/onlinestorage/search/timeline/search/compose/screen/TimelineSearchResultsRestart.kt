/*
 * Restart block that lets Compose re-run TimelineSearchResults with the captured screen state,
 * grid state, enabled flag, action handler and modifier.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

// The caller's flags are not kept; the restart passes fixed flags.
class TimelineSearchResultsRestart(
    val state: TimelineSearchScreen.State,
    val gridState: PhotoGridState,
    val enabled: Boolean,
    val onAction: Function1<*, *>,
    val modifier: Modifier,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(9)
        // Every argument is the value stored at construction, so each restart reuses that same
        // screen state and grid state.
        TimelineSearchScreenKt.TimelineSearchResults(state, gridState, enabled, onAction, modifier, composer, flags)
    }
}
