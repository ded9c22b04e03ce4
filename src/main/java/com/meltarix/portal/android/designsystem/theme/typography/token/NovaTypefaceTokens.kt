/*
 * Declares the two Nova font families and the three weights that the type scale resolves to. Both
 * families list the same roboto resource at Normal, Medium and SemiBold, each with variation
 * settings pinned to its weight and to normal style.
 */
package com.meltarix.portal.android.designsystem.theme.typography.token

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.meltarix.portal.android.designsystem.R

object NovaTypefaceTokens {
    /**
     * Compose picks the entry whose weight matches the requested one, so FontWeight.Normal loads
     * the first entry; the variation settings set the font's weight axis to match that entry.
     */
    val FontBrand: FontFamily =
        FontFamily(
            Font(
                resId = R.font.roboto,
                weight = FontWeight.Normal,
                variationSettings = FontVariation.Settings(FontWeight.Normal, FontStyle.Normal),
            ),
            Font(
                resId = R.font.roboto,
                weight = FontWeight.Medium,
                variationSettings = FontVariation.Settings(FontWeight.Medium, FontStyle.Normal),
            ),
            Font(
                resId = R.font.roboto,
                weight = FontWeight.SemiBold,
                variationSettings = FontVariation.Settings(FontWeight.SemiBold, FontStyle.Normal),
            ),
        )

    val WeightRegular: FontWeight = FontWeight.Normal

    val WeightMedium: FontWeight = FontWeight.Medium

    val WeightSemiBold: FontWeight = FontWeight.SemiBold

    /**
     * Built from the Weight vals above, so it must stay declared after them, because object
     * properties are initialised in order.
     */
    val FontPlain: FontFamily =
        FontFamily(
            Font(
                resId = R.font.roboto,
                weight = WeightRegular,
                variationSettings = FontVariation.Settings(WeightRegular, FontStyle.Normal),
            ),
            Font(
                resId = R.font.roboto,
                weight = WeightMedium,
                variationSettings = FontVariation.Settings(WeightMedium, FontStyle.Normal),
            ),
            Font(
                resId = R.font.roboto,
                weight = WeightSemiBold,
                variationSettings = FontVariation.Settings(WeightSemiBold, FontStyle.Normal),
            ),
        )
}
