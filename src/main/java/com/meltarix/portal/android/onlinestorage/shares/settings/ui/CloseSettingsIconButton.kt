/*
 * Renders an icon button whose click sends CloseSettings through the supplied callback.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction

class CloseSettingsIconButton(private val onAction: (AccessSettingsUiAction) -> Unit) {
    /**
     * The click handler is remembered per onAction, so recomposition reuses the same handler until
     * the callback instance changes.
     */
    @Composable
    operator fun invoke() = IconButton(
        onClick = remember(onAction) { CloseSettingsAction(onAction) },
        content = `ComposableSingletons$ShareAccessSettingsScreenKt`.`_lambda$_814418397`,
    )
}
