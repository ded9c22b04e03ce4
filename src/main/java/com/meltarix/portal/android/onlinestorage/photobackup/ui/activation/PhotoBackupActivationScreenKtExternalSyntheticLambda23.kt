/*
 * Recomposition entry for the different-account dialog: it keeps the account name, onAction and
 * the caller's flags, and replays DifferentAccountDialog with those flags, bit 0 set, passed
 * through updateChangedFlags.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PhotoBackupActivationScreenKtExternalSyntheticLambda23(
    val accountName: String,
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
    changedFlags: Int
) : (Composer, Int) -> Unit {
    val changedFlags: Byte = changedFlags.toByte()

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(changedFlags.toInt() or 1)
        DifferentAccountDialog(accountName, onAction, composer, updatedFlags)
    }
}
