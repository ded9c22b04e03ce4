/*
 * Click handler that first dispatches OnQuerySubmitted to the action handler and only afterwards
 * runs the onSubmitted callback.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

class QuerySubmitClick(
    val onSubmitted: () -> Unit,
    val onAction: (TimelineSearchScreen.Action) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAction(TimelineSearchScreen.Action.OnQuerySubmitted)
        onSubmitted()
    }
}
