package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

/**
 * Shows text in a Material plain tooltip, declared on TooltipScope because PlainTooltip is only
 * callable within that scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.PlainTooltipContent(text: String) {
    PlainTooltip {
        TooltipText(text)
    }
}
