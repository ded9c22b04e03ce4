/*
 * Function object that forwards a create-moment click to the view model as the matching timeline
 * action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

class TimelineScreenKtExternalSyntheticLambda12(
    val viewModel: TimelineScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(TimelineScreen.Action.OnCreateMomentClicked)
    }
}
