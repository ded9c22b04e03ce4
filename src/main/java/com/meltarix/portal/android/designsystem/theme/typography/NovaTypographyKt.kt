/*
 * Supplies the default NovaTypography to composition through a static composition local whose
 * fallback builds a Material 3 Typography from the Nova tokens and wraps it. Because the local is
 * static, reads are not tracked one by one, so providing a new value recomposes the whole content
 * under that provider rather than only the readers.
 */
package com.meltarix.portal.android.designsystem.theme.typography

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.meltarix.portal.android.designsystem.theme.typography.token.NovaTypographyTokens

/**
 * [NovaTypography] composition local instance.
 */
val LocalNovaTypography: ProvidableCompositionLocal<NovaTypography> = staticCompositionLocalOf {
    // The fallback is used only where no provider sets this local. Every Typography parameter,
    // plain and emphasized, is mapped to the token of the same name, so the full type scale exists
    // in type even though NovaTypography exposes only part of it as fields; for example
    // displayLarge is set here but has no field, so it is read as type.displayLarge.
    NovaTypography(
        type = Typography(
            displayLarge = NovaTypographyTokens.DisplayLarge,
            displayMedium = NovaTypographyTokens.DisplayMedium,
            displaySmall = NovaTypographyTokens.DisplaySmall,
            headlineLarge = NovaTypographyTokens.HeadlineLarge,
            headlineMedium = NovaTypographyTokens.HeadlineMedium,
            headlineSmall = NovaTypographyTokens.HeadlineSmall,
            titleLarge = NovaTypographyTokens.TitleLarge,
            titleMedium = NovaTypographyTokens.TitleMedium,
            titleSmall = NovaTypographyTokens.TitleSmall,
            bodyLarge = NovaTypographyTokens.BodyLarge,
            bodyMedium = NovaTypographyTokens.BodyMedium,
            bodySmall = NovaTypographyTokens.BodySmall,
            labelLarge = NovaTypographyTokens.LabelLarge,
            labelMedium = NovaTypographyTokens.LabelMedium,
            labelSmall = NovaTypographyTokens.LabelSmall,
            displayLargeEmphasized = NovaTypographyTokens.DisplayLargeEmphasized,
            displayMediumEmphasized = NovaTypographyTokens.DisplayMediumEmphasized,
            displaySmallEmphasized = NovaTypographyTokens.DisplaySmallEmphasized,
            headlineLargeEmphasized = NovaTypographyTokens.HeadlineLargeEmphasized,
            headlineMediumEmphasized = NovaTypographyTokens.HeadlineMediumEmphasized,
            headlineSmallEmphasized = NovaTypographyTokens.HeadlineSmallEmphasized,
            titleLargeEmphasized = NovaTypographyTokens.TitleLargeEmphasized,
            titleMediumEmphasized = NovaTypographyTokens.TitleMediumEmphasized,
            titleSmallEmphasized = NovaTypographyTokens.TitleSmallEmphasized,
            bodyLargeEmphasized = NovaTypographyTokens.BodyLargeEmphasized,
            bodyMediumEmphasized = NovaTypographyTokens.BodyMediumEmphasized,
            bodySmallEmphasized = NovaTypographyTokens.BodySmallEmphasized,
            labelLargeEmphasized = NovaTypographyTokens.LabelLargeEmphasized,
            labelMediumEmphasized = NovaTypographyTokens.LabelMediumEmphasized,
            labelSmallEmphasized = NovaTypographyTokens.LabelSmallEmphasized,
        ),
    )
}
