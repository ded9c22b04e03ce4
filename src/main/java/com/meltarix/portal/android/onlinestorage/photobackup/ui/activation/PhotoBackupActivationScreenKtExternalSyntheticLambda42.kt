/*
 * Calls TooltipIconButton again with the captured modifier, icon, content description and click
 * callback. That function takes the changed mask and composer before its other arguments, so the
 * order here does not match the constructor order.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class PhotoBackupActivationScreenKtExternalSyntheticLambda42(
    changed: Int,
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val contentDescription: String,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PhotoBackupActivationScreenKt.TooltipIconButton(
            RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, imageVector,
            contentDescription, onClick,
        )
    }
}
