/*
 * Each invocation sends Action.DismissConfirmationDialog through the stored onAction callback, and
 * the object holds no other state.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda20(val onAction: (Action) -> kotlin.Unit) :
    kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        onAction(Action.DismissConfirmationDialog)
    }
}
