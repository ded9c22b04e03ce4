package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.MutableState

/**
 * Handler run when the user denies the requested permissions.
 */
class PermissionsDeniedClick(
    private val model: PhotoBackupPreferencesViewModel,
    private val permissions: MutableState<Array<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Emptied before the model is told, so no permissions are pending while onAction runs.
        permissions.value = arrayOf()
        model.onAction(PhotoBackupPreferences.Action.PermissionsDenied)
    }
}
