/*
 * Draws an icon button that calls onClick. Its icon is built by
 * PhotoBackupActivationScreenKtExternalSyntheticLambda46 from the captured image vector and
 * content description, and the button is skipped when the composer reports no change.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.component.button.NovaIconButtonKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda41(
    private val onClick: () -> Unit,
    private val imageVector: ImageVector,
    private val contentDescription: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The icon lambda is remembered under a fixed key, so recompositions keep the same
            // instance and only update the values it captures.
            val icon = ComposableLambdaKt.rememberComposableLambda(
                -315616350,
                PhotoBackupActivationScreenKtExternalSyntheticLambda46(imageVector, contentDescription), composer,
            )
            NovaIconButtonKt.NovaIconButton(onClick, Modifier, false, null, icon, composer, 196608, 28)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
