/*
 * Pull-to-refresh callback that marks the screen as refreshing and then emits the refresh action
 * through the supplied handler.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.MutableState

class TimelineScreenKtExternalSyntheticLambda17(
    val refreshingState: MutableState<Boolean>,
    val onAction: (TimelineScreen.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the action is dispatched, so the indicator already reads true
        // when the handler runs.
        refreshingState.value = true
        val refresh = TimelineScreen.Action.OnRefresh
        onAction(refresh)
    }
}
