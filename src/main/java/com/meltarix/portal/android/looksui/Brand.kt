package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default brand is given, so reading this outside a provider throws instead of silently picking
 * one.
 */
val LocalLooksBrand = staticCompositionLocalOf<LooksBrand> { noLocalProvidedFor("LocalLooksBrand") }

// Brand used for previews.
val preview_brand = LooksBrand.GMX

/**
 * True when the EUE brand is shown in its light colors.
 */
@Composable
fun isEueBrandLightMode(): Boolean = LocalLooksBrand.current == LooksBrand.EUE && LocalLooksColors.current.isLight
