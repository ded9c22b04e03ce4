/*
 * Restart block that Compose can call to re-run SearchActions with the selected count, action
 * handler and close callback captured at construction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// The caller's flags are not kept; the restart passes fixed flags.
class SearchActionsRestart(
    val selectedCount: Int,
    val onAction: Function1<*, *>,
    val onClose: () -> Unit,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(1)
        // Arguments go through in their stored order, and onAction is passed on as its
        // star-projected type.
        TimelineSearchScreenKt.SearchActions(selectedCount, onAction, onClose, composer, flags)
    }
}
