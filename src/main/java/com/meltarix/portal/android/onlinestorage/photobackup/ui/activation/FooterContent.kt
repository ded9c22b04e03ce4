/*
 * Draws the footer with horizontal and bottom safe-drawing insets and, inside it, the backup
 * account's email view wired to the action callback.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.FooterMadeInGermany

@Composable
internal fun AnimatedVisibilityScope.FooterContent(
    state: PhotoBackupActivationScreen.State,
    function: (PhotoBackupActivationScreen.Action) -> Unit
) {
    FooterMadeInGermany(
        windowInsets = WindowInsets.safeDrawing.only(
            WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
        )
    ) {
        // With a null email the footer is still drawn, but its content lambda emits nothing; both
        // colour arguments are the platform white resource.
        state.photobackupAccountEmail?.let { email ->
            EmailAddressView(
                email,
                android.R.color.white,
                android.R.color.white,
                function
            )
        }
    }
}
