package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/**
 * Reports a grid selection change as [TimelineScreen.Action.OnSelectionChanged].
 */
internal fun reportSelection(
    selectedIds: Set<String>,
    onAction: (TimelineScreen.Action) -> Unit,
) {
    // The set is passed through unchanged; an empty set reports a cleared selection.
    onAction(TimelineScreen.Action.OnSelectionChanged(selectedIds))
}
