/*
 * Calls PhotoBackupSettingsScreenItem with the stored item, onAction, enabled and isRunning values
 * and the current composer, using flags from updateChangedFlags(9). Keeping these four values lets
 * the settings row be drawn again from only a composer and a changed value.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda31(
    val item: PhotoBackupPreferences.PreferencesItem,
    val onAction: (Action) -> Unit,
    val enabled: Boolean,
    val isRunning: Boolean,
    // Not used.
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(9)
        PhotoBackupSettingsScreenItem(item, onAction, enabled, isRunning, composer, flags)
    }
}
