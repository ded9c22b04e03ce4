/*
 * Clears the selection by sending an empty set as the new selection action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

private class ClearSelection(
    private val onAction: (TimelineSearchScreen.Action) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAction(TimelineSearchScreen.Action.OnSelectionChanged(emptySet()))
    }
}
