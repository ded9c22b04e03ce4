/*
 * Turns a tap on a switchable photo backup preference into a request to flip its state: an enabled
 * item asks to be disabled, and a disabled one asks to be enabled.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences

class ToggleSwitchableAction(
    private val item: PhotoBackupPreferences.PreferencesItem,
    private val function: (action: PhotoBackupPreferences.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        (item as PhotoBackupPreferences.PreferencesItem.Switchable).let {
            function(
                PhotoBackupPreferences.Action.RequestSwitchableChange(
                    it,
                    !it.isEnabled
                )
            )
        }
    }
}
