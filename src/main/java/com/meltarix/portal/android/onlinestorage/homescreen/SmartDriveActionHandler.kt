/*
 * Wraps the view model as a function value, so every SmartDriveScreen.Action passed in goes
 * straight to viewModel.onAction.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

// <editor-fold desc="Lambdas">
private class SmartDriveActionHandler(val viewModel: SmartDriveViewModel) : (SmartDriveScreen.Action) -> Unit {
    override fun invoke(action: SmartDriveScreen.Action) {
        viewModel.onAction(action)
    }
}
// </editor-fold>
