/*
 * Turns a UiProductCard into the ProductCardUiData that a product card displays. Price and period
 * come from the card's first offer and are substituted into the title, subtitle, badge, content
 * texts and a remote legal footnote. Each offer becomes one button that uses its own price and
 * period. The legal area holds link and text segments, built either from a single markdown-style
 * link in remote text or from local string resources placed after a cancellation policy. Period
 * and trial strings are resolved through resources as soon as they are built, while legal segments
 * stay unresolved StringValue objects.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.mapping

import android.content.res.Resources
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.helper.formatPriceAndPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalInfoBuilder
import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalTextData
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors
import com.meltarix.portal.android.inapppurchasenew.ui.model.LegalInfoData
import com.meltarix.portal.android.inapppurchasenew.ui.model.LegalSegmentData
import com.meltarix.portal.android.inapppurchasenew.ui.model.NewContentText
import com.meltarix.portal.android.inapppurchasenew.ui.model.NewHighlight
import com.meltarix.portal.android.inapppurchasenew.ui.model.NewHighlightType
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductBadgeData
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardMediaType
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardUiData
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing

/**
 * The only state is the constructor arguments, so one instance can map any number of cards;
 * resources is needed wherever a period or trial string must become text during mapping.
 */
class ProductCardMapper(
    private val legalInfoBuilder: LegalInfoBuilder,
    val resources: Resources,
) {

    /**
     * Works in stages: placeholder values from the first offer, footnote and content, one button
     * per offer, legal segments, then card-level fields. dragHandleVisible both gates the premium
     * button look and decides whether a PREMIUM colour stays PREMIUM or falls back to EVENT.
     */
    fun mapProductCard(card: UiProductCard, source: String, dragHandleVisible: Boolean): ProductCardUiData {

        val badgeDto = card.badge
        val firstOffer = card.offerList.firstOrNull()
        val productPriceText = firstOffer?.pricing?.price
        // Both values are null when the card has no offers or the first offer has no pricing, and
        // formatPriceAndPeriod then receives nulls.
        val productPeriodText = firstOffer?.pricing?.pricingPeriodStringValue()?.resolve(resources)

        // A Local footnote passes through unchanged, while Remote text gets the first offer's
        // price and period filled in. The resulting footnote is what the legal segments below are
        // built from.
        val legalFootNote = when (val legalFootNote = card.legalFootNote) {
            is LegalFootNote.Local -> legalFootNote
            is LegalFootNote.Remote -> LegalFootNote.Remote(
                legalFootNote.legalText?.formatPriceAndPeriod(
                    productPriceText,
                    productPeriodText,
                ),
            )
        }

        // Prices are not substituted here; processedContent performs that second pass once the
        // content list exists.
        val contentList = card.contentTexts.map { contentText ->
            when (contentText) {
                is ContentText.Highlights -> {
                    // Every source highlight is shown as a success bullet
                    val highlightList = contentText.highlights.map { contentHighlight ->
                        NewHighlight(contentHighlight.text, NewHighlightType.SUCCESS)
                    }
                    NewContentText.Highlights(highlightList)
                }
                is ContentText.SimpleText -> NewContentText.Text(contentText.infoText)
            }
        }

        // Gets exactly one entry per offer, in the same order as card.offerList.
        var buttonListFiltered: MutableList<ProductButtonData> = mutableListOf()
        for (offer in card.offerList) {
            val pricePerOffer = offer.pricing?.price
            val period = offer.pricing?.pricingPeriodStringValue()?.resolve(resources)
            val uiButton = offer.button

            // Only a HeadlineButton carries a headline or description, and each is formatted with
            // this offer's price and period rather than the first offer's.
            val headline: String? = when (uiButton) {
                is UiButton.HeadlineButton -> uiButton.headline?.formatPriceAndPeriod(pricePerOffer, period)
                is UiButton.SimpleButton -> null
                null -> null
            }
            val description =
                when (uiButton) {
                    is UiButton.HeadlineButton -> uiButton.description?.formatPriceAndPeriod(pricePerOffer, period)
                    is UiButton.SimpleButton -> null
                    null -> null
                }
            // Missing pricing counts as zero trial days. For example, 7 days gives a plural
            // resource with quantity 7 and argument 7 as the button text, replacing the button's
            // own text; with 0 days the formatted button text is used, or an empty string.
            val hasTrial = (offer.pricing?.trialPeriodDays ?: 0) > 0
            val infoText = if (hasTrial) {
                offer.pricing?.trialPeriodDays?.let {
                    StringValue.PluralResource(
                        R.plurals.iap_free_trial_button,
                        it,
                        listOf(it),
                    ).resolve(resources)
                }.orEmpty()
            } else {
                uiButton?.text?.formatPriceAndPeriod(pricePerOffer, period).orEmpty()
            }
            val productId = offer.productId
            val offerId = offer.offerId
            // The "OUTLINED" type maps to the tonal SECONDARY. An unknown or missing type falls back
            // to the filled PRIMARY.
            val type = when (uiButton?.type) {
                "FILLED" -> ProductButtonData.Type.PRIMARY
                "OUTLINED" -> ProductButtonData.Type.SECONDARY
                "TEXT" -> ProductButtonData.Type.TERTIARY
                else -> ProductButtonData.Type.PRIMARY // Default
            }
            // The premium look needs both the button's flag and a visible drag handle, so a
            // premium button without a drag handle renders normally.
            val isPremium = (uiButton?.isPremium ?: false) && dragHandleVisible
            val tagText = uiButton?.badge

            // The conditions line appears only for trial offers. listOfNotNull drops a missing
            // price, so the argument list can be shorter than the resource expects.
            val conditions = if (hasTrial) {
                val conditionsArgs = listOfNotNull(
                    offer.pricing?.price,
                    offer.pricing?.pricingPeriodStringValue(),
                )
                StringValue.Resource(R.string.iap_free_trial_conditions, conditionsArgs).resolve(resources)
                    .formatPriceAndPeriod(
                        pricePerOffer,
                        period,
                    )
            } else {
                null
            }
            val uiVariant = offer.uiVariant
            // An offer without pricing is labelled as monthly.
            val pricingPeriod = offer.pricing?.period ?: PricingPeriod.MONTH
            val promoId = offer.promoId
            val link = uiButton?.link
            val data =
                ProductButtonData(
                    productId = productId,
                    id = offerId,
                    text = infoText,
                    type = type,
                    applyPremiumLookAndFeel = isPremium,
                    promoSticker = tagText,
                    freeTrial = conditions,
                    headline = headline,
                    description = description,
                    uiVariant = uiVariant,
                    pricingPeriod = pricingPeriod,
                    promoId = promoId,
                    link = link,
                )
            buttonListFiltered.add(data)
        }

        // This is the same offer as firstOffer, and its pricing decides which local legal text and
        // cancellation price are used.
        val firstPriceOffer = card.offerList.firstOrNull()
        val firstPh = firstPriceOffer?.pricing
        val legalData = when (legalFootNote) {
            is LegalFootNote.Remote -> {
                val raw = legalFootNote.legalText
                val data =
                    if (!raw.isNullOrBlank()) {
                        // Markdown-style link: [clickable text](url)
                        val match = Regex("\\[([\\p{L}\\p{N}\\s-_]+)]\\((https?://[^)]+)\\)").find(raw)
                        val clickableText = match?.groupValues?.getOrNull(1)
                        val contractUrl = match?.groupValues?.getOrNull(2)
                        // replace removes every copy of the matched link markup. Without a match
                        // the raw text is kept, with null clickable text and URL.
                        val displayText = if (match != null) raw.replace(match.value, clickableText ?: "") else raw
                        LegalTextData(clickableText, contractUrl, displayText)
                    } else {
                        // Null or blank remote text yields no segments and no link.
                        LegalTextData(null, null, null)
                    }
                val text = data.displayText.orEmpty()
                val link = data.contractUrl
                val clickable = data.clickableText

                val segments: List<LegalSegmentData> =
                    if (!clickable.isNullOrBlank() && !link.isNullOrBlank()) {
                        buildList {
                            // Both halves are cut at the first occurrence of the clickable text in
                            // the display text. For "Read the terms here" that gives "Read ", the
                            // link "the terms", and " here", and a blank half is not added.
                            val before = text.substringBefore(clickable)
                            val after = text.substringAfter(clickable, text)
                            before.takeIf { it.isNotBlank() }?.let {
                                add(LegalSegmentData(StringValue.Text(it, emptyList()), false))
                            }
                            add(LegalSegmentData(StringValue.Text(clickable, emptyList()), true))
                            after.takeIf { it.isNotBlank() }?.let {
                                add(LegalSegmentData(StringValue.Text(it, emptyList()), false))
                            }
                        }
                    } else {
                        // Without both a link text and a URL, the whole text becomes one plain
                        // segment, or nothing if it is blank.
                        listOfNotNull(
                            text.takeIf { it.isNotBlank() }?.let {
                                LegalSegmentData(StringValue.Text(it, emptyList()), false)
                            },
                        )
                    }
                LegalInfoData(segments, link)
            }
            is LegalFootNote.Local -> {
                // A contract URL produces a three-part download sentence whose middle part is the
                // link. Without one, a single legal text is chosen by whether the first offer has
                // a trial, with source passed as its format argument.
                val link = legalFootNote.contractUrl

                val segments: List<LegalSegmentData> =
                    if (!link.isNullOrBlank()) {
                        listOf(
                            LegalSegmentData(StringValue.of(R.string.iap_contract_download_pt1), isLink = false),
                            LegalSegmentData(StringValue.of(R.string.iap_contract_download_pt2_link), isLink = true),
                            LegalSegmentData(StringValue.of(R.string.iap_contract_download_pt3), isLink = false),
                        )
                    } else {
                        val legalTextRes = if (firstPh != null && firstPh.trialPeriodDays > 0) {
                            R.string.iap_legal_text_with_test_period
                        } else {
                            R.string.iap_legal_text_without_test_period
                        }
                        listOf(
                            LegalSegmentData(
                                StringValue.Resource(legalTextRes, listOf(source)),
                                isLink = false,
                            ),
                        )
                    }
                // Built as a space, part 1, then a space and part 2 with the first offer's price
                // and period only when pricing exists, then a space and part 3. These segments
                // come before the contract or legal segments in the result.
                val cancellationPolicy = buildList {
                    add(StringValue.of(" "))
                    add(StringValue.of(R.string.iap_cancellation_policy_pt1))
                    if (firstPh != null) {
                        add(StringValue.of(" "))
                        add(
                            StringValue.Resource(
                                R.string.iap_cancellation_policy_pt2,
                                listOf(firstPh.price, firstPh.pricingPeriodStringValue()),
                            ),
                        )
                    }
                    add(StringValue.of(" "))
                    add(StringValue.of(R.string.iap_cancellation_policy_pt3))
                }
                val policySegments = cancellationPolicy.map { LegalSegmentData(it, false) }
                LegalInfoData(policySegments + segments, link)
            }
        }

        // When there are no offers the card's product id is empty, never null.
        val productId = firstPriceOffer?.productId.orEmpty()
        // A name or subtitle that formats to blank becomes null, so no empty line is shown.
        val title = card.name?.formatPriceAndPeriod(productPriceText, productPeriodText)?.takeIf { it.isNotBlank() }
        val subtitle = card.subtitle?.formatPriceAndPeriod(productPriceText, productPeriodText)?.takeIf { it.isNotBlank() }
        val headerIconUrl = (card.headerIcon as? HeaderIcon.RemoteResource)?.url
        val badgeData =
            badgeDto?.let { badge ->
                val badgeText = badge.text?.formatPriceAndPeriod(productPriceText, productPeriodText)
                // A badge without a colour uses EVENT, and PREMIUM is downgraded to EVENT when the
                // drag handle is hidden.
                val badgeColor = badge.color?.toIapColor(dragHandleVisible) ?: IapColors.EVENT
                ProductBadgeData(badgeText.orEmpty(), badgeColor)
            }
        // The text after the last dot picks the media kind, and the match is case-sensitive.
        // "a.GIF" or a name with no dot (where the whole string is compared) falls through to
        // Image.
        val mediaType = card.animationImage.substringAfterLast('.').let { ext ->
            when (ext) {
                "gif" -> ProductCardMediaType.Gif(card.animationImage)
                "json" -> ProductCardMediaType.Lottie(card.animationImage)
                "svg" -> ProductCardMediaType.Svg(card.animationImage)
                "mp4" -> ProductCardMediaType.Mp4(card.animationImage)
                else -> ProductCardMediaType.Image(card.animationImage)
            }
        }

        // An explicit border colour wins. Otherwise a card without a badge uses DEFAULT, a badge
        // without a colour uses EVENT, and a badge with its own colour leaves the border null.
        val borderColor = card.borderColor?.toIapColor(dragHandleVisible) ?: when {
            badgeDto == null -> IapColors.DEFAULT
            badgeDto.color == null -> IapColors.EVENT
            else -> null
        }
        // Any unrecognised non-null value is treated as SUCCESS, while null stays null.
        val bulletsType = when (card.bulletsType) {
            "SUCCESS" -> NewHighlightType.SUCCESS
            "ERROR" -> NewHighlightType.ERROR
            null -> null
            else -> NewHighlightType.SUCCESS
        }
        val bulletsColor = card.bulletsColor?.toIapColor(dragHandleVisible)

        // Fills the first offer's price and period into plain texts and into every highlight,
        // keeping each highlight's type.
        val processedContent = contentList.map { contentItem ->
            when (contentItem) {
                is NewContentText.Text -> NewContentText.Text(
                    contentItem.text.formatPriceAndPeriod(productPriceText, productPeriodText),
                )
                is NewContentText.Highlights -> NewContentText.Highlights(
                    contentItem.highlights.map { highlight ->
                        highlight.copy(
                            text = highlight.text.formatPriceAndPeriod(productPriceText, productPeriodText),
                        )
                    },
                )
            }
        }
        val uiData =
            ProductCardUiData(
                productId = productId,
                title = title,
                subtitle = subtitle,
                media = mediaType,
                headerIconUrl = headerIconUrl,
                badge = badgeData,
                borderColor = borderColor,
                bulletsType = bulletsType,
                bulletsColor = bulletsColor,
                contentTexts = ArrayList(processedContent),
                buttons = ArrayList(buttonListFiltered),
                legalInfoData = legalData,
            )
        return uiData
    }
}

/**
 * WEEKS_4 uses the plural weeks resource with a count of 4 rather than the month string, so a
 * four-week period is never shown as a month.
 */
@Suppress("MagicNumber")
fun Pricing.pricingPeriodStringValue(): StringValue.Resource = when (period) {
    PricingPeriod.WEEK -> StringValue.Resource(R.string.iap_week)
    PricingPeriod.WEEKS_4 -> StringValue.Resource(R.string.iap_weeks_count, listOf(4))
    PricingPeriod.MONTH -> StringValue.Resource(R.string.iap_month)
    // Three and six months share one resource, and the count is its only format argument.
    PricingPeriod.MONTH_3 -> StringValue.Resource(R.string.iap_months_count, listOf(3))
    PricingPeriod.MONTH_6 -> StringValue.Resource(R.string.iap_months_count, listOf(6))
    PricingPeriod.YEAR -> StringValue.Resource(R.string.iap_year)
}

/**
 * Matches the exact enum names, so case matters: "premium" or any unknown string maps to DEFAULT.
 * PREMIUM is kept only when applyPremiumLookAndFeel is true and otherwise becomes EVENT.
 */
@Suppress("FunctionMaxLength")
fun String.toIapColor(applyPremiumLookAndFeel: Boolean): IapColors {
    return when (this) {
        IapColors.PRIMARY.name -> IapColors.PRIMARY
        IapColors.PREMIUM.name -> if (applyPremiumLookAndFeel) IapColors.PREMIUM else IapColors.EVENT
        IapColors.EVENT.name -> IapColors.EVENT
        else -> IapColors.DEFAULT
    }
}
