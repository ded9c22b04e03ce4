package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Reads what the nearest enclosing LooksTheme composable provides through composition locals, so
 * values follow the call site.
 */
object LooksTheme {
    /**
     * Retrieves the current [LooksColors] at the call site's position in the hierarchy.
     */
    val colors: LooksColors
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksColors.current

    /**
     * Retrieves the current [LooksTypography] at the call site's position in the hierarchy.
     */
    val typography: LooksTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksTypography.current

    /**
     * Retrieves the current [LooksBrand] at the call site's position in the hierarchy.
     */
    val brand: LooksBrand
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksBrand.current
}
