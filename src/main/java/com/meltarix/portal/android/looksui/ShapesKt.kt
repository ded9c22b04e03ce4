/*
 * Declares the composition local that carries LooksShapes; reading it with no provider calls
 * noLocalProvidedFor.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalLooksShapes = staticCompositionLocalOf<LooksShapes> { noLocalProvidedFor("LocalLooksShapes") }
