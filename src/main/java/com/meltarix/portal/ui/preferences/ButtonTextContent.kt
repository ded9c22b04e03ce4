/*
 * Renders an entry point's button label as Row content, taking the text from the config and the
 * colour from the LocalContentColor set by the surrounding button.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo

class ButtonTextContent(private val config: EntryPointInfo.Config) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = config.buttonText,
            color = LocalContentColor.current
        )
    }
}
