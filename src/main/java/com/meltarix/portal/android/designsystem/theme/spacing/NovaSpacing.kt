package com.meltarix.portal.android.designsystem.theme.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Container of Spacing tokens for the Nova design system.
 */
class NovaSpacing(
    val xxs: Dp = 4.0f.dp,
    val xs: Dp = 8.0f.dp,
    val s: Dp = 12.0f.dp,
    val m: Dp = 16.0f.dp,
    val l: Dp = 24.0f.dp,
    val xl: Dp = 32.0f.dp,
    val xxl: Dp = 48.0f.dp,
    val xxxl: Dp = 64.0f.dp,
)
