package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

/**
 * Default Nova button override that renders a Material3 [Button] from the values held by
 * [NovaButtonScope].
 */
public object DefaultNovaButtonOverride : NovaButtonOverride {

    /**
     * Renders a Material3 [Button] with the click handler, shapes, colors, border and paddings of [scope].
     */
    @Composable
    override fun ButtonContent(scope: NovaButtonScope) {
        // Elevation is not part of NovaButtonScope, so every button drawn by this override gets
        // the Material default elevation, whatever the scope's colors or enabled state.
        Button(
            onClick = scope.onClick,
            shapes = scope.shapes,
            modifier = scope.modifier,
            enabled = scope.enabled,
            border = scope.border,
            colors = scope.colors,
            contentPadding = scope.contentPadding,
            elevation = ButtonDefaults.buttonElevation(),
            content = scope.content,
        )
    }
}
