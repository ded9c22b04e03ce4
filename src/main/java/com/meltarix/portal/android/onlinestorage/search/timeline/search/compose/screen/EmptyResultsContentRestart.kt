package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// The caller's flags are not kept; the restart passes fixed flags.
class EmptyResultsContentRestart(
    val modifier: Modifier,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the modifier is captured, because EmptyResultsContent takes nothing else.
        val flags = updateChangedFlags(7)
        TimelineSearchScreenKt.EmptyResultsContent(modifier, composer, flags)
    }
}
