/*
 * Defines the typography composition local, two font families and the standalone text styles that
 * fill the extra LooksTypography slots, such as h7, subtitle3, body3, body3Light, buttonSmall and
 * legal.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.meltarix.portal.looksui.R

/**
 * The locals used to store the theme typography data.
 */
val LocalLooksTypography = staticCompositionLocalOf<LooksTypography> { noLocalProvidedFor("LocalLooksTypography") }

/**
 * Font with no weight argument gets normal weight, so this family answers regular, light, medium
 * and bold requests from four separate files.
 */
val defaultFontFamily = FontFamily(
    Font(R.font.roboto),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold)
)
/**
 * Has no medium face, so Medium text in this family is drawn from one of the other three faces.
 */
val fontFamilyCondensed = FontFamily(
    Font(R.font.roboto_condensed_regular),
    Font(R.font.roboto_condensed_light, FontWeight.Light),
    Font(R.font.roboto_condensed_bold, FontWeight.Bold)
)

/**
 * Sets no font family, so it inherits the family from the text style it is merged with.
 */
val h7 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold
)

/**
 * A 16sp line height on 14sp text leaves 2sp of leading.
 */
val subtitle3 = TextStyle(
    fontSize = 14.sp,
    fontFamily = fontFamilyCondensed,
    lineHeight = 16.sp
)

val body3 = TextStyle(
    fontSize = 14.sp,
    fontFamily = defaultFontFamily,
    lineHeight = 16.sp
)

val body3Light = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Light,
    fontFamily = defaultFontFamily,
    lineHeight = 14.sp
)

val buttonSmall = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = defaultFontFamily,
    lineHeight = 14.sp
)

/**
 * Matches buttonSmall in size and line height but uses the condensed family at regular weight.
 */
val legal = TextStyle(
    fontSize = 12.sp,
    fontFamily = fontFamilyCondensed,
    lineHeight = 14.sp
)
