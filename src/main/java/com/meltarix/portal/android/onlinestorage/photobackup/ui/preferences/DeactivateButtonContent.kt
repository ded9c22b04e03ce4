/*
 * Wraps DeactivateButton as a two-argument composable lambda that captures enabled and onAction.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DeactivateButtonContent(
    private val enabled: Boolean,
    private val onAction: (PhotoBackupPreferences.Action) -> Unit
) : Function2<Composer?, Int, Unit> {
    /**
     * Ignores the incoming changed value and always passes updateChangedFlags(1) to
     * DeactivateButton; the composer may be null here.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) = DeactivateButton(
        enabled = enabled,
        onAction = onAction,
        composer = composer,
        changed = updateChangedFlags(1)
    )
}
