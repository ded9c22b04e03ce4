/*
 * Renders a tappable promotional banner: a full-width strip filled with a vertical gradient of the
 * given color, holding an inset card. Inside the card, a row pairs an icon pane with a column of
 * text. The icon pane takes one third of the card width and the text column takes two thirds.
 * Tapping the card calls the supplied listener. The headline is always shown, but the description
 * and footer depend on the system font scale.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography

/**
 * gradientColor is a packed ARGB int that is turned into a Compose Color, and iconRes must name a
 * drawable resource. Colors and text styles are read from the LocalLooks composition locals, so a
 * looks theme must provide them higher up the tree.
 */
@Composable
fun AdBanner(
    @DrawableRes iconRes: Int,
    headline: String,
    description: String,
    footer: String,
    @ColorInt gradientColor: Int,
    listener: OnBannerClickListener
) {
    // The strip is transparent at the top and reaches 45% opacity by 8% of its height. It reaches
    // 65% opacity at 30% and full color at 75%, then stays solid to the bottom edge.
    val gradient = Brush.verticalGradient(
        0.00f to Color.Transparent,
        0.08f to Color(gradientColor).copy(alpha = 0.45f),
        0.30f to Color(gradientColor).copy(alpha = 0.65f),
        0.75f to Color(gradientColor)
    )

    // The box wraps the card's height, so the gradient covers only the card plus its padding.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .background(gradient),
        contentAlignment = Alignment.TopStart
    ) {
        // The 6dp side insets and 12dp vertical insets leave the gradient visible around the card.
        // The click modifier comes after the padding, so taps on that margin do not call the
        // listener.
        Card(
            modifier = Modifier
                .padding(start = 6.dp, end = 6.dp, top = 12.dp, bottom = 12.dp)
                .clickable(onClick = { listener.onBannerClicked() }),
            shape = RoundedCornerShape(6.dp),
            contentColor = LocalLooksColors.current.textColorPrimary,
            elevation = 4.dp
        ) {
            // Setting the row height to its minimum intrinsic height lets the icon pane's
            // fillMaxHeight stretch its background to the full height of the text column.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 1 and 2 with fill split the width, so a 300dp card gives a 100dp icon
                // pane.
                Box(
                    modifier = Modifier
                        .weight(1.0f, true)
                        .fillMaxHeight(1f)
                        .background(
                            color = LocalLooksColors.current.primaryVariant,
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // ContentScale.None draws the drawable at its intrinsic size, centered, with
                    // no scaling to fit the pane.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = stringResource(id = R.string.iap_banner_icon_content_desc),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.None
                    )
                }
                // This alignment overrides the row's Top alignment, so the text block is centered
                // vertically.
                Column(
                    modifier = Modifier
                        .weight(2.0f, true)
                        .padding(start = 12.dp, end = 10.dp, top = 4.dp, bottom = 4.dp)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = headline,
                        style = LocalLooksTypography.current.h7
                    )

                    //Hide the description and footer text when the font size exceeds the large
                    //font size factor.
                    if (LocalDensity.current.fontScale <= 1.5f) {
                        Text(
                            text = description,
                            modifier = Modifier.padding(end = 13.dp),
                            color = LocalLooksColors.current.textColorSecondary,
                            style = LocalLooksTypography.current.body2
                        )

                        // The footer uses the same primaryVariant color as the icon pane
                        // background.
                        Text(
                            text = footer,
                            color = LocalLooksColors.current.primaryVariant,
                            style = LocalLooksTypography.current.body2,
                        )
                    }
                }
            }
        }
    }
}
