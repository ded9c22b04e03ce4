package com.meltarix.portal.android.designsystem.theme.spacing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * [NovaSpacing] composition local instance.
 */
val LocalNovaSpacing: ProvidableCompositionLocal<NovaSpacing> =
    staticCompositionLocalOf { NovaSpacing() }
