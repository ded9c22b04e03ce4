/*
 * Restart function object that re-invokes TimelineScreen with the captured modifier and view model
 * when Compose recomposes this scope.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TimelineScreenKtExternalSyntheticLambda2(
    val modifier: Modifier,
    val viewModel: TimelineScreenViewModel,
    changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The fixed flags 65, which have bit 0 set, go
        // through updateChangedFlags on every restart.
        val updateChangedFlags = updateChangedFlags(65)
        TimelineScreen(modifier, viewModel, composer, updateChangedFlags)
    }
}
