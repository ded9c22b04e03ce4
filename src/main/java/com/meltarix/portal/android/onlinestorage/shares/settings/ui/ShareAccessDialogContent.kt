package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows the access settings in a full-width dialog window.
 */
internal class ShareAccessDialogContent(
    val fragment: ShareGeneralSettingsFragment,
    val sharingState: State<ShareAccessSettingsScreen.AccessSettingsState>,
) {
    @Composable
    fun Content() {
        // Platform width is off, so the body can span the screen. Not fitting system windows means
        // the body must handle the insets itself. Dismissal closes the access settings as their
        // close button does.
        Dialog(
            onDismissRequest = CloseSettingsAction(fragment.accessViewModel::onAction),
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
            content = {
                ShareAccessSettingsScreen(
                    sharingState.value,
                    fragment.accessViewModel::onAction,
                    fragment.accessViewModel::checkPasswordFollowsRule,
                    fragment.analyticsHelper,
                )
            },
        )
    }
}
