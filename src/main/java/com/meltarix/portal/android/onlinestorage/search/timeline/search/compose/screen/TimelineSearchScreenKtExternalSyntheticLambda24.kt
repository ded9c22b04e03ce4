/*
 * Calls SearchTopAppBar again with the state, callbacks and modifier held since construction,
 * using whatever composer it is invoked with. The changedArgument passed to invoke is ignored, so
 * every call goes through with the same fixed flags.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class TimelineSearchScreenKtExternalSyntheticLambda24(
    val state: TimelineSearchScreen.State,
    val onAction: (TimelineSearchScreen.Action) -> Unit,
    val onNavigateBack: () -> Unit,
    val onSearchClick: () -> Unit,
    val modifier: Modifier,
    changedFlags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as Composer
        // The constructor's flags are not used; fixed flags are passed on
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9)
        // Every held value is forwarded unchanged and in declared order, so SearchTopAppBar sees
        // exactly the arguments this object was built with.
        TimelineSearchScreenKt.SearchTopAppBar(
            state,
            onAction,
            onNavigateBack,
            onSearchClick,
            modifier,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
