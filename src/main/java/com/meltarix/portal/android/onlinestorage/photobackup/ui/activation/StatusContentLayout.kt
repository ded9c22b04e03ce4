/*
 * Chooses between a full-size missing-permission overlay and the normal backup status content.
 * Both branches consume the scaffold padding as insets before adding horizontal safe-drawing
 * padding, so those insets are not applied twice.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection

@Composable
internal fun StatusContentLayout(
    showOverlay: Boolean,
    state: PhotoBackupActivationScreen.State,
    values: PaddingValues,
    function: (PhotoBackupActivationScreen.Action) -> Unit
) {
    val overlayMode = state.missingPermissionOverlayMode
    // The overlay needs both the flag and a non-null mode; if showOverlay is true but the mode is
    // null, the status content is shown instead.
    if (showOverlay && overlayMode != null) {
        // Needed to resolve start and end padding, which swap sides in right-to-left layouts.
        val direction = LocalLayoutDirection.current
        // The overlay keeps the bottom edge free of the scaffold padding
        MissingPermissions(
            modifier = Modifier
                .padding(
                    start = values.calculateStartPadding(direction),
                    top = values.calculateTopPadding(),
                    end = values.calculateEndPadding(direction)
                )
                .consumeWindowInsets(values)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                .fillMaxSize(),
            onGrantAccessClicked = function,
            overlayFor = overlayMode
        )
    } else {
        // Unlike the overlay, padding(values) applies all four sides. For example, with 16 dp of
        // start padding consumed and a 24 dp safe-drawing inset on that side, windowInsetsPadding
        // adds only the remaining 8 dp.
        PhotoBackupStatusContent(
            state,
            function,
            Modifier
                .fillMaxSize()
                .padding(values)
                .consumeWindowInsets(values)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                .fillMaxSize()
        )
    }
}
