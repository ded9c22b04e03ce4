/*
 * Root composable lambda for the photo backup preferences screen. It reads the current state,
 * remembers a function reference to the view model's onAction, and passes both, with the snackbar
 * host, to PhotoBackupPreferencesScreen.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class PhotoBackupPreferencesScreenContent(
    private val model: PhotoBackupPreferencesViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val state: MutableState<PhotoBackupPreferences.State>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Reading state.value inside composition subscribes this scope, so each new State
            // recomposes the screen.
            val value = state.value
            // Reuse the remembered reference to the view model's onAction unless the model changed
            val invalid = composer.changedInstance(model)
            var onAction = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet on the first composition; a new model
            // instance also rebuilds the reference, so actions reach the current model.
            if (invalid || onAction === Composer.Empty) {
                onAction = PhotoBackupActionReference(
                    1,
                    model,
                    PhotoBackupPreferencesViewModel::class.java,
                    "onAction",
                    "onAction(Lcom/meltarix/portal/android/onlinestorage/photobackup/ui/preferences/PhotoBackupPreferences\$Action;)V",
                    0
                )
                // Storing the reference in the slot lets later recompositions with the same model
                // pass the same onAction object down.
                composer.updateRememberedValue(onAction)
            }
            @Suppress("UNCHECKED_CAST")
            PhotoBackupPreferencesScreen(
                state = value,
                onAction = onAction as (PhotoBackupPreferences.Action) -> Unit,
                snackbarHostState = snackbarHostState,
                composer = composer,
                changed = 384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
