/*
 * Each invocation sends Action.DismissCellularDialog to the stored onAction callback, and the
 * object captures nothing else.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda29(val onAction: (Action) -> kotlin.Unit) :
    kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        onAction(Action.DismissCellularDialog)
    }
}
