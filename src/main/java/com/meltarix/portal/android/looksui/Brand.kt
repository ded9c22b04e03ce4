package com.meltarix.portal.android.looksui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default brand is given, so reading this outside a provider throws instead of silently picking
 * one.
 */
val LocalLooksBrand = staticCompositionLocalOf<LooksBrand> { noLocalProvidedFor("LocalLooksBrand") }

// Brand used for previews.
val preview_brand = LooksBrand.GMX
