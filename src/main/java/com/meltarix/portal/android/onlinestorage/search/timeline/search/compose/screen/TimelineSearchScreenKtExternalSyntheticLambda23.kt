/*
 * Fills the action area of a row with SearchActions, passing selectedCount and onAction straight
 * through. The search-click callback is built from onSearchClick and onAction and remembered in
 * the composition. It is rebuilt only when one of those two changes, and the row scope itself is
 * not used.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class TimelineSearchScreenKtExternalSyntheticLambda23(
    val selectedCount: Int,
    val onSearchClick: () -> Unit,
    val onAction: (TimelineSearchScreen.Action) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as RowScope
        val composer = composerArgument as Composer
        val changed = changedArgument as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val invalid = composer.changed(onSearchClick) or composer.changed(onAction)
            var searchClick = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so the callback is created even
            // when nothing reports a change.
            if (invalid || searchClick === Composer.Empty) {
                searchClick = TimelineSearchScreenKtExternalSyntheticLambda30(onSearchClick, onAction)
                composer.updateRememberedValue(searchClick)
            }
            TimelineSearchScreenKt.SearchActions(
                selectedCount,
                onAction,
                searchClick as () -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
