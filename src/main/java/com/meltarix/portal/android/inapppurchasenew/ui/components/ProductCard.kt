/*
 * Renders one purchasable product as a card. The card has an optional media header with a badge
 * overlay, a title and subtitle row with an optional header icon, body texts and check or cross
 * highlight rows, a legal notice, and a stack of action buttons. The body is built once as a
 * composable lambda and then hosted in an elevated or outlined card, depending on whether `colors`
 * is set. Clicks only flow outward: the legal text reports the contract URL, and each button
 * reports its own data. Spacing, typography and colors come from the Nova theme composition
 * locals.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.card.NovaElevatedCard
import com.meltarix.portal.android.designsystem.component.card.NovaOutlinedCard
import com.meltarix.portal.android.designsystem.component.divider.NovaHorizontalDivider
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.icon.filled.Success
import com.meltarix.portal.android.designsystem.icon.outlined.CloseCircle
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors
import com.meltarix.portal.android.inapppurchasenew.ui.model.LegalInfoData
import com.meltarix.portal.android.inapppurchasenew.ui.model.NewContentText
import com.meltarix.portal.android.inapppurchasenew.ui.model.NewHighlightType
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductBadgeData
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardMediaType
import com.meltarix.portal.android.inapppurchasenew.ui.util.toColor

/**
 * `modifier` has no default, so callers must always pass it. `buttonModifier` is called once per
 * button and by default adds nothing. `selectedColors` is read only to decide the premium tint of
 * success icons, and `colors` only to choose the card style.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun ProductCard(
    title: String?,
    subtitle: String?,
    legalInfo: LegalInfoData,
    contentTexts: ArrayList<NewContentText>,
    buttons: ArrayList<ProductButtonData>,
    onLegalClick: (String) -> Unit,
    onButtonClick: (ProductButtonData) -> Unit,
    modifier: Modifier,
    buttonModifier: (ProductButtonData) -> Modifier = { Modifier },
    mediaType: ProductCardMediaType?,
    colors: IapColors?,
    selectedColors: IapColors?,
    badge: ProductBadgeData?,
    headerIcon: String?
) {
    // Holding the body in a lambda lets both card branches at the end reuse it without duplicating
    // the layout.
    val content: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Orientation is read from the composition local, so rotating the device recomposes
            // the card. In landscape the media is dropped even when `mediaType` is set, but the
            // badge still renders.
            val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
            if (mediaType != null && isPortrait) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Only Lottie media gets a top gap. It uses xl instead of m when a badge is
                    // present, which leaves more room under the badge drawn at the same top-start
                    // corner. Other media types start flush at the top.
                    if (mediaType is ProductCardMediaType.Lottie) {
                        Gap(if (badge == null) LocalNovaSpacing.current.m else LocalNovaSpacing.current.xl)
                    }
                    // Media fills the card width but is capped at 400dp tall, so large assets
                    // cannot push the text off screen.
                    ProductCardMedia(
                        type = mediaType,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 400.dp)
                    )
                }
            }

            // The badge is declared after the media in the same TopStart Box, so it draws on top
            // of it. With no media, or in landscape, the Box holds only the badge.
            badge?.let {
                GrowthBadge(
                    it.text,
                    it.color
                )
            }
        }

        Column(
            modifier = Modifier.padding(LocalNovaSpacing.current.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                // SpaceBetween puts the title at the start and the header icon at the end. If only
                // one of them is present, it sits at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    if (title != null) {
                        Text(
                            text = title,
                            style = LocalNovaTypography.current.displaySmallEmphasized
                        )
                    }

                    if (headerIcon != null) {
                        HeaderIcon(url = headerIcon)
                    }
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = LocalNovaTypography.current.bodyLarge.copy(
                            color = LocalNovaColorScheme.current.onSurfaceVariant
                        )
                    )
                }
            }

            Gap(LocalNovaSpacing.current.m)
            // Every entry, including the last, is followed by an m gap. Text entries fill the
            // width, while highlight entries stack rows xxs apart.
            for (contentText in contentTexts) {
                when (contentText) {
                    is NewContentText.Text -> Text(
                        text = contentText.text,
                        modifier = Modifier.fillMaxWidth(),
                        style = LocalNovaTypography.current.bodyLarge
                    )

                    is NewContentText.Highlights -> Column(
                        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
                        horizontalAlignment = Alignment.Start
                    ) {
                        for (highlight in contentText.highlights) {
                            val color: Color
                            val imageVector: ImageVector
                            // Every type other than SUCCESS takes the else branch and renders as a
                            // close-circle in the muted onSurfaceVariant color.
                            when (highlight.type) {
                                NewHighlightType.SUCCESS -> {
                                    color = LocalNovaColorScheme.current.successIcon
                                    imageVector = Success
                                }

                                else -> {
                                    color = LocalNovaColorScheme.current.onSurfaceVariant
                                    imageVector = CloseCircle
                                }
                            }

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Premium styling needs both conditions. A SUCCESS row with
                                // `selectedColors` null or non-premium gets false, and a
                                // non-success row is never premium.
                                NovaIcon(
                                    imageVector = imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(LocalNovaSpacing.current.l),
                                    tint = color,
                                    premium = highlight.type == NewHighlightType.SUCCESS && selectedColors == IapColors.PREMIUM
                                )

                                // The gap gets an explicit width modifier so it adds horizontal
                                // space between the icon and its text inside the Row.
                                Gap(Modifier.width(LocalNovaSpacing.current.s))

                                Text(
                                    text = highlight.text,
                                    style = LocalNovaTypography.current.bodyMedium
                                )
                            }
                        }
                    }
                }
                Gap(LocalNovaSpacing.current.m)
            }

            FillGap()

            NovaHorizontalDivider()

            Gap(LocalNovaSpacing.current.m)

            // Segments are appended in list order. Link segments only receive the primary color
            // and no URL annotation, so the styled text itself does not tell which segment was
            // tapped.
            val annotatedText = buildAnnotatedString {
                legalInfo.segments.forEach { segment ->
                    val text = segment.text.getText()
                    if (segment.isLink) {
                        withStyle(style = SpanStyle(color = LocalNovaColorScheme.current.primary)) {
                            append(text)
                        }
                    } else {
                        append(text)
                    }
                }
            }
            // The click lambda forwards `legalInfo.contractUrl` to `onLegalClick`. When
            // `contractUrl` is null, the click does nothing.
            LegalText(
                annotatedText,
                Modifier,
                { legalInfo.contractUrl?.let { onLegalClick.invoke(it) } }
            )

            Gap(LocalNovaSpacing.current.m)

            // Buttons render in list order, each followed by an xs gap. An empty list shows no
            // buttons, but the m gap above is still laid out.
            buttons.forEach { button ->
                ProductButton(
                    data = button,
                    onClick = { onButtonClick.invoke(button) },
                    modifier = buttonModifier.invoke(button)
                )

                Gap(LocalNovaSpacing.current.xs)
            }
        }
    }

    // A null `colors` gives an elevated card with no border. Any other value gives an outlined
    // card with a 1dp border in `colors.toColor()`.
    when (colors) {
        null -> NovaElevatedCard(
            modifier = modifier,
            content = { content() }
        )

        else -> NovaOutlinedCard(
            modifier = modifier,
            border = BorderStroke(color = colors.toColor(), width = 1.dp),
            content = { content() }
        )
    }
}
