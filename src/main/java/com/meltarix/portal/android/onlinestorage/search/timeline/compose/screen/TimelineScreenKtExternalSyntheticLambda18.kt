/*
 * Composable content, run inside a BoxScope, that draws the pull-to-refresh indicator at the top
 * centre of the box. The indicator is driven by the captured pull state and refreshing flag and is
 * coloured from the Nova colour scheme.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

class TimelineScreenKtExternalSyntheticLambda18(
    val pullToRefreshState: PullToRefreshState,
    val refreshingState: MutableState<Boolean>,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1–2 (mask 6) carry no information about the scope, the composer compares the
        // scope itself and records 4 if it changed or 2 if it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked flags (bits 0, 1 and 4) equal 18. For example,
        // dirty = 18 skips, while dirty = 20 gives 20 and 0x13 = 16, which is not 18, so the body
        // executes.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val defaults = PullToRefreshDefaults
            val modifier = with(scope) { Modifier.align(Alignment.TopCenter) }
            val isRefreshing = refreshingState.value
            val local = LocalNovaColorScheme
            val primary = composer.consume(local).primary
            val surfaceContainerLowest = composer.consume(local).surfaceContainerLowest
            // surfaceContainerLowest is passed in the container-colour slot and primary in the
            // indicator-colour slot.
            defaults.Indicator(
                pullToRefreshState, isRefreshing, modifier, surfaceContainerLowest, primary, Dp(0.0F), composer,
                1572864, 32
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
