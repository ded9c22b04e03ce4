/*
 * Supplies chip colours and a subtitle style beyond MaterialTheme through two static composition
 * locals. ExtendedTheme chooses the values and provides them around a plain MaterialTheme;
 * extendedColors and extendedTypography read them back inside that content.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The default is Unspecified colours, so a read outside ExtendedTheme gets no real colour instead
 * of failing.
 */
private val LocalExtendedColors = staticCompositionLocalOf {
    ExtendedColors(chipBackground = Color.Unspecified, chipTextColor = Color.Unspecified)
}

/**
 * Outside ExtendedTheme, subtitle3 falls back to TextStyle.Default.
 */
private val LocalExtendedTypography = staticCompositionLocalOf {
    ExtendedTypography(subtitle3 = TextStyle.Default)
}

/**
 * The colours of the theme that ExtendedTheme provides.
 */
internal val extendedColors: ExtendedColors
    /**
     * ReadOnlyComposable fits because the getter only reads the local and writes nothing to the
     * composition.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtendedColors.current

/**
 * The text styles of the theme that ExtendedTheme provides.
 */
internal val extendedTypography: ExtendedTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalExtendedTypography.current

/**
 * MaterialTheme with the onboarding's chip colours (light or dark, as the system is) and its
 * subtitle style.
 */
@Composable
internal fun ExtendedTheme(content: @Composable () -> Unit) {
    // The locals are static, so a change of value, such as a switch to dark mode, recomposes the
    // whole content rather than only the places that read it.
    val colors = if (isSystemInDarkTheme()) {
        ExtendedColors(chipBackground = Color(0xFF2B3A4F), chipTextColor = Color(0xFFE3ECF7))
    } else {
        ExtendedColors(chipBackground = Color(0xFFE3ECF7), chipTextColor = Color(0xFF1C3557))
    }
    val typography = ExtendedTypography(subtitle3 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium))
    CompositionLocalProvider(
        LocalExtendedColors provides colors,
        LocalExtendedTypography provides typography,
    ) {
        // MaterialTheme keeps its defaults; only the extended values differ.
        MaterialTheme(content = content)
    }
}
