/*
 * Click callback that sends PhotoBackupPreferences.Action.EnableCellular to the captured onAction
 * handler on each call.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

class EnableCellularClick(
    private val onAction: (PhotoBackupPreferences.Action) -> Unit
) : Function0<Unit> {
    override fun invoke() = onAction(PhotoBackupPreferences.Action.EnableCellular)
}
