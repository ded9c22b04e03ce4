package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnAddSourcesClick
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnNoFoldersDialogDismissedClick
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.NoFoldersSelectedDialogContent

class SmartDriveScreenLambda15(private val function: (SmartDriveScreen.Action) -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed are exactly 2; in that case the
        // previous content is kept by skipping the group.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Callbacks are remembered and only recreated when the action handler changes
            val functionChanged = composer.changed(function)
            var onAddSources = composer.rememberedValue()
            if (functionChanged || onAddSources === Composer.Empty) {
                onAddSources = { function(OnAddSourcesClick) }
                composer.updateRememberedValue(onAddSources)
            }
            // Each callback has its own remembered slot, read in call order, so these two blocks
            // must keep this order.
            val functionChangedForCancel = composer.changed(function)
            var onCancel = composer.rememberedValue()
            if (functionChangedForCancel || onCancel === Composer.Empty) {
                onCancel = { function(OnNoFoldersDialogDismissedClick) }
                composer.updateRememberedValue(onCancel)
            }
            // Receives the remembered callbacks, so the dialog content gets the same instances
            // until the handler changes.
            NoFoldersSelectedDialogContent(
                onAddSources as () -> Unit,
                onCancel as () -> Unit,
                composer, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
