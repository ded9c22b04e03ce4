/*
 * Builds the screen's top app bar. The title comes from a shared singleton lambda, and the
 * navigation icon and actions come from PhotoBackupActivationScreenKtExternalSyntheticLambda9 and
 * PhotoBackupActivationScreenKtExternalSyntheticLambda10, which both receive onAction so every tap
 * there becomes an Action.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBarKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda5(
    private val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Both slot lambdas are remembered under fixed keys, so recompositions keep the same
            // instances and only update the onAction they capture.
            val navigationIcon = ComposableLambdaKt.rememberComposableLambda(
                27520767,
                PhotoBackupActivationScreenKtExternalSyntheticLambda9(onAction), composer,
            )
            val actions = ComposableLambdaKt.rememberComposableLambda(
                -1670990232,
                PhotoBackupActivationScreenKtExternalSyntheticLambda10(onAction), composer,
            )
            NovaTopAppBarKt.NovaTopAppBar(
                `ComposableSingletons$PhotoBackupActivationScreenKt`.`_lambda$_1757061700`, null,
                null, navigationIcon, actions, null, null, composer, 27654, 102,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
