/*
 * Handles a click on a resource action menu entry by collapsing the menu and then sending the
 * entry's action to the callback as OnResourceAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action

internal class ResourceActionClickLambda(
    private val onAction: (Action) -> Unit,
    private val entry: ResourceActionMenuEntry,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The caller owns menuExpanded and can observe it, so writing false here closes the
        // caller's menu.
        menuExpanded.value = false
        onAction(Action.OnResourceAction(entry.action))
    }
}
