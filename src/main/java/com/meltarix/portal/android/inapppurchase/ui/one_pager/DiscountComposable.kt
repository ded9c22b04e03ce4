/*
 * Draws a discount label as one line of text on a rounded, success-colored box, with a preview
 * that renders it under each brand theme. The text is cut to a fixed character count before
 * display.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Strings longer than this are cut by take, so a 50-character text shows only its first 40.
 */
private const val MAX_DISCOUNT_TEXT_LENGTH = 40

@Composable
internal fun DiscountComposable(
    text: String,
    modifier: Modifier = Modifier
) {
    // clip comes before background so the fill follows the 4.dp corners, and padding comes after
    // background so the colored area includes it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(LooksTheme.colors.success)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
    ) {
        // The background color is used for the text so it contrasts with the success fill.
        Text(
            text = text.take(MAX_DISCOUNT_TEXT_LENGTH),
            color = LooksTheme.colors.background,
            maxLines = 1,
            style = LooksTheme.typography.subtitle1
        )
    }
}

@LightDarkPreview
@Composable
fun DiscountComposablePreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    // LooksTheme supplies the colors and typography that DiscountComposable reads.
    LooksTheme(brand) {
        DiscountComposable("Spare 17 % mit einem Jahresabonnement.")
    }
}
