/*
 * Recomposition entry for the missing-permissions overlay that replays MissingPermissions with the
 * captured modifier, onAction and overlay mode.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda29(
    val modifier: Modifier,
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
    val mode: PhotoBackupActivationScreen.MissingPermissionOverlayMode,
    changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags handed on are updateChangedFlags(1), a constant that does not depend on the
        // incoming changed value.
        val updatedFlags = updateChangedFlags(1)
        MissingPermissions(modifier, onAction, mode, composer, updatedFlags)
    }
}
