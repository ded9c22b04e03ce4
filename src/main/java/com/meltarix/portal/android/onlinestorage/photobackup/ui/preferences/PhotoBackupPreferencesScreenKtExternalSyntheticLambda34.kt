/*
 * Calls PauseResumeButton with the stored isRunning, enabled and onAction values and the current
 * composer, using flags from updateChangedFlags(1). The object keeps all three values so the
 * button can be drawn again given only a composer.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda34(
    val isRunning: Boolean,
    val enabled: Boolean,
    val onAction: (Action) -> Unit,
    // Not used.
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(1)
        PauseResumeButton(isRunning, enabled, onAction, composer, flags)
    }
}
