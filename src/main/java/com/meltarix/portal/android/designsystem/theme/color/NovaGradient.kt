package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Defines two gradients, freemium and premium.
 * When applying gradient, use gradients represented in the [LocalNovaGradient].
 */
data class NovaGradient(
    val freemiumStart: Color = Color.Unspecified,
    val freemiumEnd: Color = Color.Unspecified,
    val premiumStart: Color = Color.Unspecified,
    val premiumEnd: Color = Color.Unspecified,
)
