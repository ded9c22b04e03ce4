/*
 * Shows a design-system icon button with a Material 3 plain tooltip that displays the content
 * description. The slot-based overload builds the tooltip box and the button. The ImageVector
 * overload forwards to it and supplies a NovaIcon with the same description as the icon slot.
 */
package com.meltarix.portal.android.designsystem.compound.button

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.PopupPositionProvider
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun NovaTooltipIconButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.smallRoundShape,
    positionProvider: PopupPositionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
    icon: @Composable () -> Unit,
) {
    // TooltipBox shows or hides the tooltip through the remembered tooltip state, and
    // positionProvider places the popup relative to the wrapped button.
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            PlainTooltip {
                // The tooltip text reuses contentDescription, so the visible label matches the
                // icon's accessibility description.
                Text(contentDescription)
            }
        },
        state = rememberTooltipState(),
    ) {
        // Arguments are passed by position, so their order must match NovaIconButton's parameter
        // order.
        NovaIconButton(
            onClick,
            modifier,
            enabled,
            shape,
            icon,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun NovaTooltipIconButton(
    onClick: () -> Unit,
    contentDescription: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.smallRoundShape,
    positionProvider: PopupPositionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
) {
    // The trailing lambda fills the icon slot of the composable-slot overload.
    NovaTooltipIconButton(
        onClick,
        contentDescription,
        modifier,
        enabled,
        shape,
        positionProvider,
    ) {
        // The icon reuses the same description as the tooltip.
        NovaIcon(
            imageVector = icon,
            contentDescription = contentDescription,
        )
    }
}
