/*
 * Click handler that runs onClick first, then dispatches OnToggleFilters to onAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

class ToggleFiltersClick(
    val onClick: () -> Unit,
    val onAction: (TimelineSearchScreen.Action) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick()
        onAction(TimelineSearchScreen.Action.OnToggleFilters)
    }
}
