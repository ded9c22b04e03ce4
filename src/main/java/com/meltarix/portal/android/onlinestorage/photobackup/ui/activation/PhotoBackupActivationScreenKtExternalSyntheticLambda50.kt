/*
 * Calls UploadProgressIndicator again with the captured uploaded and total counts and the
 * modifier. The callee takes the changed mask and composer between the counts and the modifier,
 * not at the end.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda50(
    private val uploaded: Int,
    private val total: Int,
    changed: Int,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7)
        PhotoBackupActivationScreenKt.UploadProgressIndicator(uploaded, total, updateChangedFlags, composer, modifier)
    }
}
