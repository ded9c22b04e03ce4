/*
 * Draws one NovaIcon from the captured image vector and content description.
 * PhotoBackupActivationScreenKtExternalSyntheticLambda41 uses it as its button icon, and the group
 * is skipped when nothing changed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.component.graphics.NovaIconKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda46(
    private val imageVector: ImageVector,
    private val contentDescription: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            NovaIconKt.NovaIcon_uDo3WH8(imageVector, contentDescription, null, 0L, false, composer, 0, 28)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
