/*
 * Draws one product offer as a card: an optional badge, an animation shown only in portrait, a
 * header with name, subtitle and icon, then either highlight rows or plain text. Everything comes
 * from a UiProductCard. Each piece also takes isPlaceHolder, which swaps real content for
 * shimmering placeholders while data is still loading. A divider, the legal text and the purchase
 * buttons appear at the bottom only when there is something to act on, and taps are passed upward
 * through the two callbacks. The preview functions at the end render sample cards for each brand
 * in light and dark themes.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * The caller's modifier and elevation go only to the outer Card, never to the inner layout. Only
 * the first offer's pricing reaches the legal text, but every allowed offer gets its own button.
 */
@Composable
@Suppress("LongParameterList")
fun ProductCardComposable(
    uiProductCard: UiProductCard,
    isPlaceHolder: Boolean,
    shouldAnimate: Boolean,
    brandName: String,
    onContractDownloadClicked: (contractUrl: String) -> Unit,
    onPurchaseClicked: (pricing: String, offerId: String) -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        elevation = elevation,
    ) {
        // The badge sits in the same card content as the Column below it. For that reason the
        // Column's top padding grows from 16dp to 32dp when a badge exists, which keeps the header
        // clear of the badge.
        uiProductCard.badge?.let {
            Badge(isPlaceHolder = isPlaceHolder, it)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = if (uiProductCard.badge == null) 16.dp else 32.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            // The animation is shown only in portrait orientation and only when animationImage is
            // not empty. When it is skipped, its 16dp spacer is skipped too.
            if (canProductCardShowImage(uiProductCard)) {
                LottieView(isPlaceHolder, uiProductCard.animationImage, shouldAnimate)
                Spacer(Modifier.height(16.dp))
            }
            ProductHeader(isPlaceHolder, uiProductCard)
            Spacer(Modifier.height(16.dp))
            ContentText(uiProductCard.contentText, isPlaceHolder)
            // Weight takes up any spare height, so on a card taller than its content the legal
            // block and buttons sit at the bottom.
            Spacer(Modifier.weight(1f))

            // Returns null for an empty offer list. The legal info is then built with a null
            // pricing.
            val offer = uiProductCard.offerList.firstOrNull()

            val legalInfo = fetchLegalInfo(uiProductCard.legalFootNote, offer?.pricing, brandName)
            // Example: one offer with button set but pricing null, and a blank contract URL, gives
            // false. The divider, legal text and buttons are then all left out.
            val canShowPurchaseButtonOrContractDownload = canShowPurchaseButtonOrContractDownload(
                offerList = uiProductCard.offerList,
                contractUrl = legalInfo.contractUrl,
            )
            if (canShowPurchaseButtonOrContractDownload) {
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                )
                LegalText(
                    legalInfo.text,
                    isPlaceHolder,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                ) {
                    // A null or blank contract URL makes this click do nothing, even though the
                    // legal text is still shown.
                    legalInfo.contractUrl?.takeIf { it.hasContractDownloadUrl() }?.let {
                        onContractDownloadClicked(it)
                    }
                }

                // Once the block is shown, an offer that lacks pricing or a button gets no button
                // and is skipped without notice. Buttons follow list order.
                uiProductCard.offerList.forEach { offer ->
                    if (offer.isPurchaseAllowed()) {
                        PurchaseButton(offer, isPlaceHolder, onPurchaseClicked)
                    }
                }
            }
        }
    }
}

/**
 * Either condition alone is enough to show the block, for example a contract link with no
 * purchasable offer.
 */
private fun canShowPurchaseButtonOrContractDownload(offerList: List<UiOffer>, contractUrl: String?) =
    offerList.any { it.isPurchaseAllowed() } || contractUrl.hasContractDownloadUrl()

/**
 * Null, empty and whitespace-only strings all count as having no URL.
 */
private fun String?.hasContractDownloadUrl() = this.isNullOrBlank().not()

/**
 * Both fields are needed. A button label without pricing, or pricing without a button label, does
 * not allow a purchase.
 */
private fun UiOffer.isPurchaseAllowed() = pricing != null && button != null

@Composable
private fun ContentText(text: ContentText, isPlaceHolder: Boolean) {
    // Test tags differ by branch, so UI tests can tell the highlight list from the plain-text
    // form.
    when (text) {
        is ContentText.Highlights -> Column(modifier = Modifier.testTag("productHighlights")) {
            text.value.forEach {
                ProductHighlight(isPlaceHolder, it)
            }
        }

        is ContentText.SimpleText -> Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("productInfoText"),
            text = text.value,
            style = LooksTheme.typography.body1,
        )
    }
}

/**
 * Clip comes before placeholder and background, so both follow the single rounded bottom-end
 * corner. The placeholder reuses the badge colour, which means only the shimmer marks the loading
 * state.
 */
@Composable
private fun Badge(isPlaceHolder: Boolean, text: String) {
    val shape = RoundedCornerShape(bottomEnd = 15.dp)
    val backgroundColor = LooksTheme.colors.success
    Box(contentAlignment = Alignment.TopStart) {
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .clip(shape)
                .placeholder(
                    visible = isPlaceHolder,
                    color = backgroundColor,
                    shape = shape,
                    highlight = PlaceholderHighlight.shimmer(),
                )
                .background(backgroundColor)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("badgeText"),
            color = LooksTheme.colors.onPrimary,
            fontSize = 10.sp,
        )
    }
}

@Composable
@Suppress("MaxLineLength")
fun LottieView(
    isPlaceHolder: Boolean,
    imageUri: String,
    shouldAnimate: Boolean,
) {
    var reanimate by remember { mutableStateOf(false) }
    // The spec is chosen from the URI text on each composition; see getLottieCompositionSpec.
    val composition = rememberLottieComposition(spec = getLottieCompositionSpec(imageUri))
    val state = rememberLottieAnimatable()

    // Keyed on the composition value as well as the flags. It runs again when loading finishes and
    // when a placeholder turns into real content. The isPlaying check keeps a re-key during a run
    // from starting a second animation.
    LaunchedEffect(composition.value, shouldAnimate, isPlaceHolder) {
        if (!isPlaceHolder && shouldAnimate && state.isPlaying.not()) {
            state.animate(composition.value)
        }
    }

    // Taps replay the animation through this key. animate suspends until the run ends, and only
    // then is the flag reset. A tap during a run is dropped but still resets the flag, so a later
    // tap changes the key again.
    LaunchedEffect(reanimate) {
        if (reanimate && state.isPlaying.not()) {
            state.animate(composition.value)
        }
        reanimate = false
    }

    // The fixed 100dp height reserves the same space while the composition loads or a placeholder
    // is shown. The whole area is the tap target for replay.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer(),
            )
            .clickable {
                reanimate = true
            }
            .testTag("lottieView"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is read from the one animatable that both effects drive, so a load-time run and
        // a tap replay show in the same view.
        LooksLottieAnimation(
            composition = composition.value,
            modifier = Modifier.fillMaxSize(),
            progress = state.progress,
        )
    }
}

@Composable
private fun ProductHeader(isPlaceHolder: Boolean, card: UiProductCard) {
    // SpaceBetween pushes the header icon to the far end, opposite the text column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
                text = card.name,
                style = LooksTheme.typography.h4,
            )
            Spacer(Modifier.height(1.dp))
            Text(
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
                text = card.subtitle,
                style = LooksTheme.typography.subtitle1,
            )
        }
        // Both icon kinds are handled here. Only the local crown respects isPlaceHolder; the
        // remote icon loads without a placeholder shimmer.
        when (val headerIcon = card.headerIcon) {
            is HeaderIcon.LocalResource -> ShowCrownIconFromLocalResources(headerIcon.value, isPlaceHolder)
            is HeaderIcon.RemoteResource -> ShowIconFromFacadeURL(headerIcon.value)
        }
    }
}

@Composable
private fun ProductHighlight(isPlaceHolder: Boolean, highlight: Highlight) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer(),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both whens list every HighlightType value, so a new value must be added to each of them.
        val vectorImage = when (highlight.highlightType) {
            HighlightType.CHECKMARK -> Icons.Rounded.CheckCircle
            HighlightType.DASH -> Icons.Rounded.RemoveCircleOutline
        }
        val tint = when (highlight.highlightType) {
            HighlightType.CHECKMARK -> LooksTheme.colors.success
            HighlightType.DASH -> LooksTheme.colors.textColorSecondary
        }
        // The highlight text is used as the content description and also shown beside the icon, so
        // screen readers may hear it twice.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = vectorImage,
            contentDescription = highlight.text,
            tint = tint,
        )
        Spacer(Modifier.width(8.dp))
        Text(text = highlight.text, modifier = Modifier.fillMaxWidth(), style = LooksTheme.typography.body1)
    }
}

@Composable
private fun ShowIconFromFacadeURL(url: String) {
    // The request always uses the SVG decoder. The URL doubles as the content description.
    AsyncImage(
        model = svgRequestModel(url = url),
        contentDescription = url,
        modifier = Modifier.height(44.dp),
        placeholder = previewIconPlaceholder(),
    )
}

@Composable
private fun ShowCrownIconFromLocalResources(type: CrownType, isPlaceHolder: Boolean) {
    // NONE draws nothing at all, so the header then has no icon area.
    if (type != CrownType.NONE) {
        // Any CrownType other than NONE, SILVER or GOLD reaches error() and throws
        // IllegalStateException during composition.
        val backgroundColor = when (type) {
            CrownType.SILVER -> LooksTheme.colors.textColorTertiary
            CrownType.GOLD -> LooksTheme.colors.warning
            else -> error("Only TOP and PRO product types should reach this code")
        }
        // Clipped to a circle before the background, so the 40dp fill is round and the 24dp crown
        // sits centred in it.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                )
                .testTag("crown"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(id = R.drawable.ic_upsell_crown),
                contentDescription = type.name,
                modifier = Modifier.size(24.dp),
                tint = LooksTheme.colors.surface,
            )
        }
    }
}

@Composable
private fun getLottieCompositionSpec(url: String): LottieCompositionSpec =
    if (url.startsWith("http")) {
        LottieCompositionSpec.Url(url)
    } else {
        LottieCompositionSpec.Asset(url)
    }

@Composable
private fun canProductCardShowImage(card: UiProductCard): Boolean {
    // Reads LocalConfiguration, so rotating the device recomposes the card and shows or hides the
    // animation.
    val configuration = LocalConfiguration.current
    return configuration.orientation == Configuration.ORIENTATION_PORTRAIT && card.animationImage.isNotEmpty()
}

@Composable
private fun svgRequestModel(url: String?): ImageRequest =
    ImageRequest.Builder(LocalContext.current)
        .data(url)
        .decoderFactory(SvgDecoder.Factory())
        .build()

@Composable
private fun previewIconPlaceholder(): Painter? =
    if (LocalInspectionMode.current) {
        painterResource(id = R.drawable.ic_upsell_crown)
    } else {
        null
    }

/**
 * Each preview is rendered once per brand from BrandPreviewParameter, in both light and dark
 * themes. Its callbacks do nothing.
 */
@LightDarkPreview
@Composable
@Suppress("TopLevelComposableFunctions")
private fun PreviewProductCard(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    val card = PreviewCardContent.generatePreviewProductData(brand = brand)
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = card, isPlaceHolder = false, shouldAnimate = true,
            brandName = brand.toString(), {}, { _, _ -> },
        )
    }
}

@LightDarkPreview
@Composable
@Suppress("TopLevelComposableFunctions")
private fun PreviewProductCardForIAPFacade(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    // An empty remote URL exercises the remote-icon path. The preview then shows the crown
    // placeholder from previewIconPlaceholder.
    val card = PreviewCardContent.generatePreviewProductData(brand = brand, headerIcon = HeaderIcon.RemoteResource(""))
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = card, isPlaceHolder = false, shouldAnimate = true,
            brandName = brand.toString(), {}, { _, _ -> },
        )
    }
}

@LightDarkPreview
@Composable
@Suppress("TopLevelComposableFunctions")
private fun PreviewProductCardWithTestPeriod(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    // Same as the default preview except that testPeriod = 7 is passed to the sample data
    // generator.
    val card = PreviewCardContent.generatePreviewProductData(brand = brand, testPeriod = 7)
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = card, isPlaceHolder = false, shouldAnimate = true,
            brandName = brand.toString(), {}, { _, _ -> },
        )
    }
}

@LightDarkPreview
@Composable
@Suppress("TopLevelComposableFunctions")
private fun PreviewProductCardWithSimpleContentText(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    // Swaps the highlight list for a SimpleText, which exercises the plain-text branch of
    // ContentText.
    val card = PreviewCardContent.generatePreviewProductData(
        brand = brand,
        contentText = ContentText.SimpleText(
            value = "Lorem ipsum dolor sit amet, consetetur sadips cing elitr, sed diam nonumy " +
                "eirmod tempor in vidunt ut labore et dolore magna aliquyam erat.adf gsg",
        ),
        testPeriod = 7,
    )
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = card, isPlaceHolder = false, shouldAnimate = true,
            brandName = brand.toString(), {}, { _, _ -> },
        )
    }
}
