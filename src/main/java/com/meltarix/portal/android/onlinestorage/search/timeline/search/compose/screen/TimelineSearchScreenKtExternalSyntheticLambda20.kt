/*
 * Shows the timeline search filter panel as the content of an animated-visibility block, reading
 * the current filter state from the screen state. A filter-change callback is cached in the
 * composition and passed to TimelineSearchFilters. The callback is rebuilt only when
 * onFilterDismiss or onAction changes, so the panel gets the same callback instance across
 * recompositions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class TimelineSearchScreenKtExternalSyntheticLambda20(
    val state: TimelineSearchScreen.State,
    val onFilterDismiss: () -> Unit,
    val onAction: (TimelineSearchScreen.Action) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as AnimatedVisibilityScope
        val composer = composerArgument as Composer
        val changed = changedArgument as Int
        // When shouldExecute returns false, skipToGroupEnd keeps the previously composed filter
        // panel instead of running the body again.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val searchFilterState = state.searchFilterState
            val invalid = composer.changed(onFilterDismiss) or composer.changed(onAction)
            var onFiltersChanged = composer.rememberedValue()
            // On first composition the remembered slot holds Composer.Empty, so the callback is
            // always built once even if neither dependency reports a change.
            if (invalid || onFiltersChanged === Composer.Empty) {
                onFiltersChanged = TimelineSearchScreenKtExternalSyntheticLambda25(onFilterDismiss, onAction)
                composer.updateRememberedValue(onFiltersChanged)
            }
            TimelineSearchFiltersComposableKt.TimelineSearchFilters(
                searchFilterState,
                onFiltersChanged as (TimelineSearchFilterState) -> Unit,
                null,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
