/*
 * Runs the back callback first and then reports OnBackClicked, so navigation starts before the
 * action is handled.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

private class NavigateBack(
    private val onBack: () -> Unit,
    private val onAction: (TimelineSearchScreen.Action) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onBack()
        onAction(TimelineSearchScreen.Action.OnBackClicked)
    }
}
