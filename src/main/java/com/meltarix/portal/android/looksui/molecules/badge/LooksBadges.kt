package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.fromToken

/**
 * Base composable for a badge that resembles an M3 badge.
 *
 * @param modifier The modifier to be applied to the badge
 * @param colors Background and content colors of the badge
 * @param shape defines the shape of this badge's container
 * @param style Text style applied to the badge content
 * @param content Content of the badge
 */
@Composable
fun LooksBaseBadge(
    modifier: Modifier,
    colors: LooksBadgeColors,
    shape: Shape = CircleShape,
    style: TextStyle = LocalLooksTypography.current.buttonSmall,
    content: @Composable () -> Unit,
) {
    // wrapContentSize lets the badge take only the size of its padded content rather than the
    // incoming constraints.
    Surface(
        modifier = modifier.wrapContentSize(),
        shape = shape,
        color = colors.backgroundColor,
        contentColor = colors.contentColor
            ?: contentColorFor(colors.backgroundColor),
    ) {
        // The "badge text" layoutId only matters to a parent Layout that looks children up by id.
        // The padding is 6dp on the sides and 2dp on the top and bottom.
        Box(
            modifier = Modifier
                .layoutId("badge text")
                .padding(
                    horizontal = 6.dp,
                    vertical = 2.dp,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Surface already provides this color. It is provided again here together with the
            // merged text style, so text content gets both.
            ProvideContentColorTextStyle(
                contentColor = colors.contentColor
                    ?: contentColorFor(colors.backgroundColor),
                style = style,
                content = content,
            )
        }
    }
}

/**
 * A Look badge that resembles an M3 badge.
 *
 * @param type For ease of use there are a few predefined badges (see [LooksBadgeType])
 * @param modifier The modifier to be applied to the badge
 * @param content Content of the badge
 */
@Composable
fun LooksMailBadge(
    type: LooksBadgeType,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val colors = LocalLooksColors.current
    val tokens = type.tokens
    val containerColor = colors.fromToken(tokens.containerColor)
    // A null token stays null, so LooksBaseBadge applies contentColorFor instead of a scheme
    // color.
    val contentColor = tokens.contentColor?.let { colors.fromToken(it) }

    // shape and style keep their defaults: CircleShape and buttonSmall.
    LooksBaseBadge(
        modifier = modifier,
        colors = LooksBadgeColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
        ),
        content = content,
    )
}

/**
 * Provides [contentColor] and the current text style merged with [style] to [content].
 */
@Composable
fun ProvideContentColorTextStyle(
    contentColor: Color,
    style: TextStyle,
    content: @Composable () -> Unit,
) {
    // Fields that style sets override the ambient text style. Fields it leaves unspecified keep
    // the ambient values.
    val mergedStyle = LocalTextStyle.current.merge(style)
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides mergedStyle,
        content = content,
    )
}
