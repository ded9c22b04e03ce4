/*
 * Keeps one grey defined here plus aliases of NovaCommonPalette's White and D.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette

import androidx.compose.ui.graphics.Color

internal object NovaFixedPalette {
    val IllustrationGrey = Color(0.5608f, 0.5608f, 0.5608f)

    val Whitefixed = NovaCommonPalette.White
    val Dfixed = NovaCommonPalette.D
}
