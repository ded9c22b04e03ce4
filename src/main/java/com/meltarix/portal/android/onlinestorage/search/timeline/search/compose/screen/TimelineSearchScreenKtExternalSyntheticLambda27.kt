/*
 * Draws the pull-to-refresh indicator at the top center of a box, driven by indicatorState and by
 * state.isRefreshing. Colors come from the Nova theme: surfaceContainerLowest and primary are read
 * from LocalNovaColorScheme. They are passed to the PullToRefreshDefaults indicator as its
 * container color and indicator color.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.NovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.NovaColorSchemeKt

class TimelineSearchScreenKtExternalSyntheticLambda27(
    val state: TimelineSearchScreen.State,
    val indicatorState: PullToRefreshStateImpl
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as BoxScope
        val composer = composerArgument as Composer
        var changed = changedArgument as Int
        // When the caller left these bits of changed clear, the composer is asked whether the box
        // scope changed and the answer is folded into changed. This makes the skip check below
        // also account for a new scope.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val defaults = PullToRefreshDefaults
            // align is a BoxScope member, so this modifier can only be built inside the scope
            // received as the first argument.
            val modifier = with(scope) { Modifier.align(Alignment.TopCenter) }
            val isRefreshing = state.isRefreshing
            val local = NovaColorSchemeKt.LocalNovaColorScheme
            val primary = (composer.consume(local) as NovaColorScheme).primary
            val surfaceContainerLowest = (composer.consume(local) as NovaColorScheme).surfaceContainerLowest
            defaults.Indicator_2poqoh4(
                indicatorState,
                isRefreshing,
                modifier,
                surfaceContainerLowest,
                primary,
                0.0f,
                composer,
                1572864,
                32
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
