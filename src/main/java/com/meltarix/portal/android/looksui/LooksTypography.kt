/*
 * Bundles the nineteen text styles of the theme into one value, so a single object can be handed
 * down the UI tree and read slot by slot.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, two instances holding equal styles compare equal, and copy() can replace single
 * styles while keeping the rest.
 */
data class LooksTypography(
    public val h1: TextStyle,
    public val h2: TextStyle,
    public val h3: TextStyle,
    public val h4: TextStyle,
    public val h5: TextStyle,
    public val h6: TextStyle,
    public val h7: TextStyle,
    public val subtitle1: TextStyle,
    public val subtitle2: TextStyle,
    public val body1: TextStyle,
    public val body2: TextStyle,
    public val button: TextStyle,
    public val caption: TextStyle,
    public val overline: TextStyle,
    public val subtitle3: TextStyle,
    public val body3: TextStyle,
    public val body3Light: TextStyle,
    public val buttonSmall: TextStyle,
    public val legal: TextStyle
)
