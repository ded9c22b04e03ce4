@file:JvmName("NovaGradientKt")

package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

/**
 * Provides the [NovaGradient] values.
 */
val LocalNovaGradient = staticCompositionLocalOf {
    NovaGradient()
}

/**
 * Allows to use gradient backgrounds on specific places and moments in the views.
 */
val LocalUsingGradientAllowed = staticCompositionLocalOf { true }

@Composable
@ReadOnlyComposable
fun novaHorizontalGradient(isPremium: Boolean): LinearGradient {
    val novaGradient = LocalNovaGradient.current
    // An unset stop becomes Transparent so the brush never carries Unspecified. With the default
    // NovaGradient, both ends are transparent and nothing shows.
    val startColor = (if (isPremium) {
        novaGradient.premiumStart
    } else {
        novaGradient.freemiumStart
    }).takeIf { it != Color.Unspecified } ?: Color.Transparent

    val endColor = (if (isPremium) {
        novaGradient.premiumEnd
    } else {
        novaGradient.freemiumEnd
    }).takeIf { it != Color.Unspecified } ?: Color.Transparent

    // Stops at 0 and 1 put startColor at the left edge and endColor at the right edge.
    val pairs = arrayOf(0.0f to startColor, 1.0f to endColor)

    // Runs from x = 0 to the full width of the drawn area
    return Brush.horizontalGradient(*pairs) as LinearGradient
}
