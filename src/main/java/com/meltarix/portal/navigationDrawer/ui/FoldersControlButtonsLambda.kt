/*
 * Adapts FoldersControlButtons to the (Composer, Int) function type, forwarding the view model and
 * a lazily created LazyListState.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import kotlin.Function2
import kotlin.Lazy

/*
    Composable function used for rendering the folder control buttons
 */
class FoldersControlButtonsLambda(
    private val model: NavigationDrawerViewModel,
    private val lazyState: Lazy<LazyListState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The Lazy wrapper is passed as is, without being resolved here.
        FoldersControlButtons(model, lazyState)
    }
}
