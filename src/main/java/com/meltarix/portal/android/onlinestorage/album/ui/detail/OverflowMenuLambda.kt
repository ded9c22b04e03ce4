/*
 * Fills an app bar row with an overflow indicator and its dropdown menu. Both share one menu state
 * object: the indicator's click lambda gets it along with the action handler, the menu reads its
 * showing flag, and the menu content gets the same state and handler.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState
import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarOverflowIndicator
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu

@Suppress("NAME_SHADOWING")
internal class OverflowMenuLambda(function: (Any?) -> Unit) : Function3<RowScope, Composer, Int, Unit> {

    private val function = function

    @Composable
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        // Remembered so the open or closed flag outlives recomposition; a new object on each pass
        // would close the menu.
        val state = remember { NovaAppBarMenuState() }
        NovaAppBarOverflowIndicator(
            onClick = remember(function) {
                OverflowIndicatorClickLambda(state, function)
            },
        )
        // The dismiss lambda only clears the showing flag; the content lambda is rebuilt on each
        // composition, not remembered.
        NovaDropdownMenu(
            expanded = state.isShowing.value,
            onDismissRequest = remember { { state.isShowing.value = false } },
            content = OverflowMenuContentLambda(state, function),
        )
    }
}
