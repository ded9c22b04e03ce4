/*
 * Click handler that dispatches the OnRetry action to onAction, and nothing else runs.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

class RetryClick(
    val onAction: (TimelineSearchScreen.Action) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAction(TimelineSearchScreen.Action.OnRetry)
    }
}
