/*
 * Draws a deprecated text badge whose background colour comes from an IapColors hint and whose
 * bottom end corner is rounded by the medium spacing.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors
import com.meltarix.portal.android.inapppurchasenew.ui.util.toColor

/**
 * The hint sets only the background, and the text colour stays onSuccessContainer whatever hint is
 * passed.
 */
@Composable
@Deprecated("")
internal fun GrowthBadge(text: String, hint: IapColors, modifier: Modifier = Modifier) {
    val spacing = LocalNovaSpacing.current
    // Only the bottom end corner is rounded
    val shape = RoundedCornerShape(bottomEnd = spacing.m)

    // Clip runs before background, so the rectangular fill is cut to the rounded shape. Padding
    // comes after background, so the padded area is filled too.
    Text(
        text = text,
        modifier = modifier
            .clip(shape)
            .background(hint.toColor(), RectangleShape)
            .padding(horizontal = spacing.m, vertical = spacing.xxs)
            .wrapContentHeight(),
        style = LocalNovaTypography.current.bodySmall.copy(
            color = LocalNovaColorScheme.current.onSuccessContainer,
        ),
    )
}
