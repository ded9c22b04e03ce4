package com.meltarix.portal.android.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Map of brand identifiers to [NovaBrand] enum values.
 */
val brands = mapOf(
    "gmx" to NovaBrand.Gmx,
    "web" to NovaBrand.Webde,
    "eue" to NovaBrand.Eue,
    "mailcom" to NovaBrand.Mailcom,
    "com.mail" to NovaBrand.Mailcom,
)

/**
 * CompositionLocal providing the [NovaBrand] configuration.
 */
val LocalNovaBrand = staticCompositionLocalOf { NovaBrand.Gmx }
