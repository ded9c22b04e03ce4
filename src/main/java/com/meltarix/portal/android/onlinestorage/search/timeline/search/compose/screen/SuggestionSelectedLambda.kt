package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action

internal class SuggestionSelectedLambda(
    private val onCloseSuggestions: () -> Unit,
    private val onAction: (Action) -> Unit,
) : (TimelineSearchSuggestion) -> Unit {
    /**
     * The selection is sent before the suggestions are closed, so the handler receives the chosen
     * suggestion first.
     */
    override fun invoke(suggestion: TimelineSearchSuggestion) {
        onAction(Action.OnSuggestionSelected(suggestion))
        onCloseSuggestions()
    }
}
