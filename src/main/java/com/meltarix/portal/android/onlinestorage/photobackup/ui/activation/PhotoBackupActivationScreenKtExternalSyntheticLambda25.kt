/*
 * Recomposition entry for the status content that replays PhotoBackupStatusContent with the
 * captured state, onAction and modifier.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda25(
    val state: PhotoBackupActivationScreen.State,
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
    val modifier: Modifier,
    changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags handed on are updateChangedFlags(1), a constant that does not depend on the
        // incoming changed value.
        val updatedFlags = updateChangedFlags(1)
        PhotoBackupStatusContent(state, onAction, modifier, composer, updatedFlags)
    }
}
