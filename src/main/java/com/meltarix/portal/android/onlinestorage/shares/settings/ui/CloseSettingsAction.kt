/*
 * Wraps a screen action callback as a plain no-argument function that sends CloseSettings every
 * time it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction

class CloseSettingsAction(private val onAction: (AccessSettingsUiAction) -> Unit) : () -> Unit {
    override operator fun invoke() {
        onAction(AccessSettingsUiAction.CloseSettings)
    }
}
