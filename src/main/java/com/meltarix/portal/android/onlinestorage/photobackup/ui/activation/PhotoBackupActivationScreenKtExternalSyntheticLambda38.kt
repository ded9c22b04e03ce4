/*
 * When invoked with a composer, calls NoFoldersDialog again with the captured onDismiss, passing a
 * fixed changed mask built by updateChangedFlags rather than the incoming changed value.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda38(
    private val onDismiss: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        PhotoBackupActivationScreenKt.NoFoldersDialog(onDismiss, composer, updateChangedFlags)
    }
}
