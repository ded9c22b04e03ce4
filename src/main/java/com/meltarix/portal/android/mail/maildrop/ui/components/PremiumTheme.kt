/*
 * Holds a two-color linear gradient brush and a composable text style that draws the ambient text
 * with that brush.
 */
package com.meltarix.portal.android.mail.maildrop.ui.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object PremiumTheme {

    private val _purpleGradient = Color(0xFFC308FF)
    private val _blueGradient = Color(0xFF137DFF)
    val linearBrush = Brush.linearGradient(listOf(_purpleGradient, _blueGradient))

    /**
     * Must be read during composition because it copies LocalTextStyle.current, which keeps every
     * other attribute of the caller's style and replaces only the brush.
     */
    val textStyle
        @Composable
        get() = LocalTextStyle.current.copy(
            brush = linearBrush
        )

}
