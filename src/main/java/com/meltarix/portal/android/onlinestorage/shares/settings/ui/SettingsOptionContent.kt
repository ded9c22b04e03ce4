/*
 * Stores a settings option's title, subtitle, enabled flag and click handler, and draws that
 * option with them when invoked in a composition.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable

class SettingsOptionContent(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = SettingsOption(
        title = title,
        subtitle = subtitle,
        enabled = enabled,
        onClick = onClick,
    )
}
