/*
 * Wraps a UI-action callback as a no-argument function that sends the dismiss-password-dialog
 * action when invoked.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

internal class DismissPasswordInputAction(
    private val function: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        function(ShareAccessSettingsScreen.AccessSettingsUiAction.DismissPasswordInputDialog)
    }
}
