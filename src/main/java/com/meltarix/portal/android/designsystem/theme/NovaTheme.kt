/*
 * Exposes the current color scheme, spacing and typography through one object; each getter reads
 * its composition local, so it must be called from composable code and yields the value from the
 * nearest enclosing provider.
 */
package com.meltarix.portal.android.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import com.meltarix.portal.android.designsystem.theme.color.NovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.NovaSpacing
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.NovaTypography
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * Single entry-point to the theme values.
 */
object NovaTheme {
    /**
     * Marked read-only composable because it only reads a local and emits no UI of its own.
     */
    val colorScheme: NovaColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalNovaColorScheme.current

    val spacing: NovaSpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalNovaSpacing.current

    val typography: NovaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalNovaTypography.current
}
