/*
 * Wraps a photo backup preferences view model as a no-argument callback that reports a back click
 * as an OnBackClicked action.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferencesViewModel

class BackClickAction internal constructor(private val viewModel: PhotoBackupPreferencesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(PhotoBackupPreferences.Action.OnBackClicked)
    }
}
