/*
 * Composable function object that renders the timeline inside NovaTheme. It hands its four
 * captured values (view model, modifier, grid state and refreshing state) to the inner content
 * lambda, which is built once per composition slot by rememberComposableLambda.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class TimelineScreenKtExternalSyntheticLambda1(
    val viewModel: TimelineScreenViewModel,
    val modifier: Modifier,
    val gridState: PhotoGridState,
    val refreshingState: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of the incoming flags equal 2, the value that lets
        // Compose skip this group. Bit 0 is passed as the force flag: for example, changed = 2
        // skips, while changed = 3 or 0 executes.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            NovaTheme(
                null, false,
                rememberComposableLambda(
                    263204157,
                    TimelineScreenKtExternalSyntheticLambda9(viewModel, modifier, gridState, refreshingState), composer
                ), composer, 3072, 7
            )
        } else {
            // When skipped, the group must still be closed so the composer's slot table stays
            // aligned for the next frame.
            composer.skipToGroupEnd()
        }
    }
}
