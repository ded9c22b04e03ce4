package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.State
import com.meltarix.portal.mailview.ui.MailViewFragmentLambda6

internal class PaddingContentLambda(
    private val showSuggestions: Boolean,
    private val state: State,
    private val onAction: (Action) -> Unit,
    private val onCloseSuggestions: () -> Unit,
    private val photoGridState: PhotoGridState,
    private val animateGrid: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(inner: PaddingValues) {
        // Suggestions replace the results entirely, so the two are never shown together.
        if (showSuggestions) {
            // Each callback is remembered and keyed on the lambdas it captures. The same instances
            // then survive recomposition until onAction or onCloseSuggestions change.
            TimelineSearchSuggestions(
                suggestions = state.searchSuggestions,
                suggestionsStatus = state.suggestionsStatus,
                onRetry = remember(onAction) { RetrySuggestionsLambda(onAction) },
                onSuggestionSelected =
                    remember(
                        onAction,
                        onCloseSuggestions
                    ) { SuggestionSelectedLambda(onCloseSuggestions, onAction) },
                onSuggestionClick = remember(onAction) { MailViewFragmentLambda6(1, onAction) },
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(inner)
                        .consumeWindowInsets(inner),
            )
        } else {
            // Both branches apply the scaffold's inner padding and then consume those insets, so
            // nested content does not apply the same window insets again.
            TimelineSearchResults(
                state = state,
                gridState = photoGridState,
                animateGrid = animateGrid,
                onAction = onAction,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(inner)
                        .consumeWindowInsets(inner),
            )
        }
    }
}
