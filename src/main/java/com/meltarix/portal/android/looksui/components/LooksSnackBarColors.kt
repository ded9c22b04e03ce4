/*
 * Works out the snackbar background and content colors from the current theme's light or dark
 * mode.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Object to hold defaults used by [LooksSnackBar]
 */
object LooksSnackBarColors {

    /**
     * With alpha 0.80 the overlay color makes up 80 percent of the composited result and the
     * surface beneath it the remaining 20 percent.
     */
    private const val SnackbarOverlayAlpha = 0.80f

    /**
     * In light theme, onSurface at 80 percent is composited over surface. In dark theme, surface
     * at 80 percent is composited over surface itself.
     */
    val background: Color
        @Composable get() = if (LooksTheme.colors.isLight) {
            LooksTheme.colors.onSurface.copy(alpha = SnackbarOverlayAlpha)
                .compositeOver(LooksTheme.colors.surface)
        } else {
            LooksTheme.colors.surface.copy(alpha = SnackbarOverlayAlpha)
                .compositeOver(LooksTheme.colors.surface)
        }

    /**
     * In light theme the text takes the surface color, set against the onSurface-based background.
     * In dark theme it takes the content color that looksContentColorFor pairs with surface.
     */
    val contentColor: Color
        @Composable get() = if (LooksTheme.colors.isLight) {
            LooksTheme.colors.surface
        } else {
            looksContentColorFor(LooksTheme.colors.surface)
        }
}
