/*
 * Function object that tells the view model to dismiss the action bottom sheet when it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

class TimelineScreenKtExternalSyntheticLambda13(
    val viewModel: TimelineScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(TimelineScreen.Action.OnDismissActionBottomSheet)
    }
}
