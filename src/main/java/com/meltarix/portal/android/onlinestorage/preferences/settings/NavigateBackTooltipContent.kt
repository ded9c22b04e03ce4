/*
 * Holds tooltip content for the back action: a plain Material 3 tooltip around the shared back
 * text.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

/**
 * Opt-in is required because these tooltip APIs are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val NavigateBackTooltipContent: @Composable TooltipScope.() -> Unit = {
    PlainTooltip {
        NavigateBackTextContent()
    }
}
