package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Sets the content color [color] and updates [LocalContentColor] for the [content].
 */
@Composable
internal fun ProvideLocalContentColor(
    color: Color,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}

/**
 * Sets the text style [TextStyle] and updates [LocalTextStyle] for the [content].
 */
@Composable
public fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // Merging keeps inherited attributes and overrides only those set in value. For example, a
    // color-only style keeps the parent's font size.
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Returns Nothing so it can serve as a CompositionLocal default that always throws.
 */
internal fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}
