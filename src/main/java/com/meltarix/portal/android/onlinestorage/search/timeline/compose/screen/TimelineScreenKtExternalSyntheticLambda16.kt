/*
 * Function object that tells the view model to dismiss the backup dialog whenever it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

class TimelineScreenKtExternalSyntheticLambda16(
    val viewModel: TimelineScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(TimelineScreen.Action.OnDismissBackupDialog)
    }
}
