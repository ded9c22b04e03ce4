/*
 * Wraps a Material 3 Typography and copies a chosen subset of its text styles into named fields
 * when it is constructed, so callers read those fields while the full object stays reachable
 * through type.
 */
package com.meltarix.portal.android.designsystem.theme.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class NovaTypography(
    val type: Typography,
) {
    /**
     * Each field is read once at construction, so replacing the styles means building a new
     * NovaTypography; styles with no field here, such as displayLarge or labelLargeEmphasized, are
     * read through type.
     */
    val headlineMedium: TextStyle = type.headlineMedium
    val headlineSmall: TextStyle = type.headlineSmall
    val titleLarge: TextStyle = type.titleLarge
    val titleMedium: TextStyle = type.titleMedium
    val titleSmall: TextStyle = type.titleSmall
    val bodyLarge: TextStyle = type.bodyLarge
    val bodyMedium: TextStyle = type.bodyMedium
    val bodySmall: TextStyle = type.bodySmall
    val labelLarge: TextStyle = type.labelLarge
    val labelMedium: TextStyle = type.labelMedium
    val labelSmall: TextStyle = type.labelSmall
    val displaySmallEmphasized: TextStyle = type.displaySmallEmphasized
    val headlineLargeEmphasized: TextStyle = type.headlineLargeEmphasized
    val headlineMediumEmphasized: TextStyle = type.headlineMediumEmphasized
    val headlineSmallEmphasized: TextStyle = type.headlineSmallEmphasized
    val titleLargeEmphasized: TextStyle = type.titleLargeEmphasized
    val titleMediumEmphasized: TextStyle = type.titleMediumEmphasized
    val titleSmallEmphasized: TextStyle = type.titleSmallEmphasized
    val bodyLargeEmphasized: TextStyle = type.bodyLargeEmphasized
    val bodyMediumEmphasized: TextStyle = type.bodyMediumEmphasized
    val bodySmallEmphasized: TextStyle = type.bodySmallEmphasized
    val labelSmallEmphasized: TextStyle = type.labelSmallEmphasized
}
