package com.meltarix.portal.android.looksui

import androidx.compose.runtime.compositionLocalOf

/**
 * CompositionLocal for Looks components to retrive the content opacity.
 */
val LocalLooksContentAlpha = compositionLocalOf { 1f }
