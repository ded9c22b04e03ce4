/*
 * Calls ConfirmationDialog with the stored dialog type, the onAction callback, the current
 * composer and flags from updateChangedFlags(1). Because the object keeps both values, the dialog
 * can be drawn again when only a composer and a changed value are at hand.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.ConfirmationDialogType

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda22(
    dialogType: ConfirmationDialogType,
    onAction: (Action) -> kotlin.Unit,
    // Not used.
    changed: Int
) : Function2<Composer, Int, kotlin.Unit> {
    val dialogType: ConfirmationDialogType = dialogType
    val onAction: (Action) -> kotlin.Unit = onAction

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(1)
        ConfirmationDialog(dialogType, onAction, composer, flags)
    }
}
