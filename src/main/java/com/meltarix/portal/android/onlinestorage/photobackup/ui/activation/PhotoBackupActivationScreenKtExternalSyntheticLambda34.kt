/*
 * Recomposition entry that replays PhotoBackupStatusComposable with the captured state and
 * modifier.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda34(
    val state: PhotoBackupActivationScreen.State,
    val modifier: Modifier,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on before updateChangedFlags: flags of 4 become 5, and odd flags stay
        // the same.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        PhotoBackupStatusComposable(state, modifier, composer, updatedFlags)
    }
}
