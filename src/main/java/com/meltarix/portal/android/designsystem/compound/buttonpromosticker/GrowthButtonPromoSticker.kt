/*
 * Overlays a small tilted promotional badge on the end side of any content.
 * GrowthButtonPromoSticker pads its box at the top by the theme's l spacing, then draws the
 * caller's content and GrowthPromoSticker in that same box. GrowthPromoSticker shifts itself up by
 * the same l spacing, so it sticks out into the reserved padding. Colors, spacing and typography
 * all come from the Nova composition locals, so both functions need a theme that provides them.
 */
package com.meltarix.portal.android.designsystem.compound.buttonpromosticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Suppress("ComposableLambdaParameterNaming")
@Composable
fun GrowthButtonPromoSticker(text: String, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    val growthSpacing = LocalNovaSpacing.current
    // CenterEnd centres the sticker vertically on the end edge before its own offset is applied.
    Box(
        modifier = modifier.padding(top = growthSpacing.l),
        contentAlignment = Alignment.CenterEnd,
    ) {
        content()
        // Declared after content so it draws on top of it.
        GrowthPromoSticker(text = text)
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun GrowthPromoSticker(modifier: Modifier = Modifier, text: String) {
    val growthSpacing = LocalNovaSpacing.current
    // Sticker sits above the top-end corner of the content, tilted slightly
    val modifier = modifier
        .size(54.dp)
        .offset(x = -growthSpacing.xs, y = -growthSpacing.l)
        .rotate(15f)
    // Clip runs before background, so the rectangular fill is cut to the 12-sided cookie outline;
    // in the other order the fill would stay square.
    Box(
        modifier = modifier
            .clip(
                shape = MaterialShapes.Cookie12Sided.toShape(),
            ).background(color = LocalNovaColorScheme.current.success, shape = RectangleShape)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        val colors = LocalNovaColorScheme.current
        val typography = LocalNovaTypography.current
        // The font shrinks in 0.25sp steps from labelSmallEmphasized's size toward 5sp until the
        // text fits in two lines. Those lines are 54dp minus 10dp per side, so 34dp wide. Line
        // height is unset so that line spacing follows the shrunken size.
        Text(
            text = text,
            color = colors.onSuccessContainer,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 5.sp,
                maxFontSize = typography.labelSmallEmphasized.fontSize,
                stepSize = 0.25.sp,
            ),
            maxLines = 2,
            style = typography.labelSmallEmphasized.copy(
                textAlign = TextAlign.Center,
                lineHeight = TextUnit.Unspecified,
            ),
        )
    }
}
