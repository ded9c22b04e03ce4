/*
 * Function object that sends the upgrade-storage action to the view model when it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

class TimelineScreenKtExternalSyntheticLambda15(
    val viewModel: TimelineScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(TimelineScreen.Action.OnUpgradeStorage)
    }
}
