/*
 * Composable content that shows NoFoldersDialog and gives it a dismiss callback built from
 * onAction. The callback sits in the composer's remembered slot, so each recomposition reuses the
 * same instance unless onAction itself changes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragmentExternalSyntheticLambda0

class PhotoBackupActivationScreenKtExternalSyntheticLambda16(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val function = onAction
            val functionChanged = composer.changed(function)
            var onDismiss = composer.rememberedValue()
            // The callback is rebuilt when composer.changed reports a different onAction or when
            // nothing has been remembered yet (Composer.Empty); otherwise the stored one is
            // reused.
            if (functionChanged || onDismiss === Composer.Empty) {
                onDismiss = PermissionPlayOutLogicFragmentExternalSyntheticLambda0(2.toByte(), function)
                composer.updateRememberedValue(onDismiss)
            }
            NoFoldersDialog(onDismiss as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
