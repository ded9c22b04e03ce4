package com.meltarix.portal.android.looksui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * One row of the theme color preview: a swatch of [color] and its [name].
 */
@Composable
internal fun ColorBlock(name: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.size(24.dp).background(color))
        Text(text = name)
    }
}

/**
 * One row of the theme typography preview: the style's [name] written in [style].
 */
@Composable
internal fun TextStyleBlock(name: String, style: TextStyle) {
    Text(text = name, style = style)
}
