package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action

internal class RetrySuggestionsLambda(
    private val onAction: (Action) -> Unit,
) : () -> Unit {
    /**
     * Takes no arguments, so it fits the retry callback directly.
     */
    override fun invoke() {
        onAction(Action.OnRetrySuggestions)
    }
}
