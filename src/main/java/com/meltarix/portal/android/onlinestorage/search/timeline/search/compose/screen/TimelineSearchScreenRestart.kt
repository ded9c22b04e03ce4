/*
 * Restart block that lets Compose re-run the whole TimelineSearchScreen with the captured view
 * model and modifier.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// The caller's flags are not kept; the restart passes fixed flags.
class TimelineSearchScreenRestart(
    val viewModel: TimelineSearchViewModel,
    val modifier: Modifier,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(9)
        // The same view model instance is passed back on every restart, so any state it holds
        // carries over.
        TimelineSearchScreenKt.TimelineSearchScreen(viewModel, modifier, composer, flags)
    }
}
