/*
 * Builds a back-navigation button wrapped in a tooltip, both driven by one localized label.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigateBackTooltipContent(onNavigateBack: () -> Unit) {
    // Resolved once and shared, so the tooltip and the button's icon always receive the same
    // string.
    val text = stringResource(id = R.string.cloud_navigate_back)
    // The tooltip appears below its anchor, and rememberTooltipState keeps its visibility across
    // recompositions.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
        tooltip = { PlainTooltipContent(text) },
        state = rememberTooltipState(),
        content = { NavigateBackIconButton(text, onNavigateBack) }
    )
}
