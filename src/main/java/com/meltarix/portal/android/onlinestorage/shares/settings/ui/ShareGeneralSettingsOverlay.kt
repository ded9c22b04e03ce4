/*
 * Draws the general share settings screen with the access settings dialog and a snackbar host
 * layered over it in one Box. The general state drives both the settings body and whether the
 * access dialog is shown, while the access state feeds the dialog itself. Actions from the body go
 * to the fragment's general view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ShareGeneralSettingsOverlay(
    val snackbarHostState: SnackbarHostState,
    val generalState: State<ShareGeneralSettingsContent.GeneralSettingsState>,
    val sharingState: State<ShareAccessSettingsScreen.AccessSettingsState>,
    val fragment: ShareGeneralSettingsFragment,
    val showPreview: Boolean,
) {
    @Composable
    fun Content() {
        // Only the bottom system bar inset is padded, so the content stays above the navigation
        // bar while the top is left as it is.
        Box(
            modifier =
                Modifier
                    .windowInsetsPadding(
                        insets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            ShareGeneralSettingsContent(
                state = generalState.value,
                onAction = fragment.generalViewModel::onAction,
                showPreview = showPreview,
            )

            // Offsets equal to the dialog's own height make it slide up from below on entry and
            // back down on exit.
            AnimatedVisibility(
                visible = generalState.value.showAccessSettings,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
                content = {
                    ShareAccessDialogContent(
                        fragment = fragment,
                        sharingState = sharingState,
                    ).Content()
                },
            )

            // The host is placed last in the Box, so it draws above the settings body, anchored at
            // the bottom centre.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
