/*
 * Wraps a selection set in an OnSelectionChanged action and passes it to the given handler.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

internal suspend fun notifySelectionChanged(
    selection: Set<String>,
    onAction: (TimelineSearchScreen.Action) -> Unit,
) {
    onAction(TimelineSearchScreen.Action.OnSelectionChanged(selection))
}
