package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable

/**
 * Internal abstraction for one native Nova connected button group item.
 */
internal interface NovaButtonGroupItem {

    /**
     * Renders the item content using the provided Material3 [ToggleButtonShapes].
     */
    @Composable
    fun ButtonGroupContent(shapes: ToggleButtonShapes)
}
