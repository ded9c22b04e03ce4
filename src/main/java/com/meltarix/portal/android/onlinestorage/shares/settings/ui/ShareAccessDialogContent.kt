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
    val sharingState: State<ShareAccessSettingsResult?>,
) {
    @Composable
    fun Content() {
        // Platform width is off, so the body can span the screen. Not fitting system windows means
        // the body must handle the insets itself. Dismissal goes through DismissAction.
        Dialog(
            onDismissRequest = DismissAction(fragment = fragment),
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
            content = {
                ShareAccessDialogBody(
                    fragment = fragment,
                    sharingState = sharingState,
                )
            },
        )
    }
}
