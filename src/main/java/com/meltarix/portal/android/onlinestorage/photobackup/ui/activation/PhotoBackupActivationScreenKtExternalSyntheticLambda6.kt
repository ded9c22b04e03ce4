/*
 * Wraps the screen's main content in an AnimatedVisibility that fades it in and out. The content
 * is built by PhotoBackupActivationScreenKtExternalSyntheticLambda11 from the same state and
 * onAction.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda6(
    private val state: PhotoBackupActivationScreen.State,
    private val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Content is only visible while no permission overlay is shown
            AnimatedVisibilityKt.AnimatedVisibility(
                state.missingPermissionOverlayMode == null, null,
                fadeIn(), fadeOut(), null,
                ComposableLambdaKt.rememberComposableLambda(
                    1562188083,
                    PhotoBackupActivationScreenKtExternalSyntheticLambda11(state, onAction), composer,
                ),
                composer,
                200064, 18,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
