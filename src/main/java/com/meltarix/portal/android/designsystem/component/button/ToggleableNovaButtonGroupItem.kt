/*
 * Wraps a checked flag, its change callback and a label as a NovaButtonGroupItem, so that a
 * connected button group can draw the entry through ButtonGroupContent with the shapes the group
 * picks for its position.
 */
package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One toggleable item of a [NovaConnectedButtonGroup], drawn as a Material3 toggle button with its
 * label.
 */
internal class ToggleableNovaButtonGroupItem(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val label: String,
    private val modifier: Modifier,
) : NovaButtonGroupItem {

    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    override fun ButtonGroupContent(shapes: ToggleButtonShapes) {
        // The item stores checked as a fixed value, so the toggle shows a new state only when the
        // item is rebuilt with the flag that onCheckedChange reported.
        ToggleButton(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            shapes = shapes,
        ) {
            Text(label)
        }
    }
}
