package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

object LooksContentAlpha {

    /**
     * Defines the content alpha to be used when depending on the composition
     * local [LocalContentColor].
     */
    @Composable
    fun contentAlpha(
        alphaIfHighContrast: Float,
        alphaOtherwise: Float,
    ): Float {
        // In dark theme, content below mid luminance counts as high contrast. In light theme,
        // content above it does. Exactly 0.5 never counts.
        val isHighContrast = LocalContentColor.current.luminance().run {
            if (isSystemInDarkTheme()) this < 0.5 else this > 0.5
        }
        return if (isHighContrast) alphaIfHighContrast else alphaOtherwise
    }

    /**
     * Looks recommended alpha level for disabled components. The disabled components are mostly
     * in one color, generally the background of the component. But especially text in a disabled
     * component is almost invisible compared to a normal text.
     */
    val disabled: Float
        /**
         * Resolves to 0.14 or 0.12 depending on the current content color and system theme.
         */
        @Composable
        get() = contentAlpha(0.14f, 0.12f)
}
