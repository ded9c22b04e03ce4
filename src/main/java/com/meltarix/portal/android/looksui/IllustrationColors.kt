/*
 * Holds the six colors used to paint illustrations; LooksColors carries one set in its
 * illustrationColors field.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IllustrationColors(
    val visualOutline: Color,
    val visualFill: Color,
    val elementsCircle: Color,
    val elementsOutline: Color,
    val elementsShadow: Color,
    val elementsFill: Color,
)
