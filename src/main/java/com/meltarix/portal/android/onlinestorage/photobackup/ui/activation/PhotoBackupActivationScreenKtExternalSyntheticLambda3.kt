/*
 * Renders PhotoBackupActivationContent from the current value of a MutableState and sends user
 * actions to the view model. The view model's onAction method reference is remembered in the
 * composer and recreated only when changedInstance sees a different view model instance, so the
 * content gets a stable callback across recompositions. When shouldExecute declines,
 * skipToGroupEnd keeps the earlier output.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda3(
    val viewModel: PhotoBackupActivationViewModel,
    val state: MutableState<PhotoBackupActivationScreen.State>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Reading state.value inside this body subscribes it to the state, so a new value
            // triggers recomposition here.
            val value = state.value
            val model = viewModel
            val modelChanged = composer.changedInstance(model)
            var onAction = composer.rememberedValue()
            if (modelChanged || onAction === Composer.Empty) {
                val reference = model::onAction
                composer.updateRememberedValue(reference)
                onAction = reference
            }
            PhotoBackupActivationContent(
                value,
                onAction as (PhotoBackupActivationScreen.Action) -> Unit,
                Modifier,
                composer,
                0,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
