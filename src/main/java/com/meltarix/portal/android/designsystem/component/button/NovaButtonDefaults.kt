package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Defines default token-backed Nova registration values for [NovaButton].
 */
internal object NovaButtonDefaults {

    /** Default paddings resolved from Material button tokens. */
    internal val Paddings = ButtonDefaults.SmallContentPadding

    /** Compact paddings of 12.dp horizontally and 6.dp vertically. */
    internal val CompactPaddings = PaddingValues(horizontal = 12.dp, vertical = 6.dp)

    /** Default minimum button width. */
    internal val MinWidth = ButtonDefaults.MinWidth

    /** Default minimum button height. */
    internal val MinHeight = ButtonDefaults.MinHeight

    /**
     * Resolves default Nova button colors from token-backed values while allowing a surface to be
     * partially overridden.
     */
    @Composable
    internal fun buttonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors {
        // ButtonColors.copy only replaces colors that are specified, so any argument left as
        // Color.Unspecified keeps the Material default.
        val cache = ButtonDefaults.buttonColors()
        // For example, passing only containerColor changes the enabled background, while the
        // content color and both disabled colors keep their default values.
        return cache.copy(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * Resolves default Nova button shapes from token-backed values.
     */
    @Composable
    fun shapes(): ButtonShapes = ButtonDefaults.shapes()
}
