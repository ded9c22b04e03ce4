/*
 * Builds fixed sample UI model data: single product cards and lists of three one-pager cards. The
 * object holds no mutable state. Its private constants (animation path, silver crown icon, six
 * highlights, legal note and button text) are shared by every card it builds. The two internal
 * entry points, generatePreviewProductData and generatePreviewOnePagerCardList, assemble cards
 * from private helpers that produce the headline, description and offer list, so the same
 * arguments always give the same output.
 */
package com.meltarix.portal.android.inapppurchase.ui.preview

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiOnePagerCard
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.looksui.LooksBrand

@ExcludeFromJacocoGeneratedReport
@StabilityInferred(parameters = 0)
internal object PreviewCardContent {

    private const val PREVIEW_ANIMATION = "test_images/dummy_lottie_animation.json"
    /**
     * The bracketed tokens are placed into SimpleButton as literal text; nothing in this object
     * replaces them.
     */
    private const val PREVIEW_SIMPLE_BUTTON_TEXT = "Only [PR]/[PE]"
    private val previewIcon = HeaderIcon.LocalResource(CrownType.SILVER)
    /**
     * Six entries that mix CHECKMARK and DASH types; product cards show all six by default, and
     * one-pager cards show only the first four.
     */
    private val previewHighlights: List<Highlight> = listOf(
        Highlight(text = "5 GB Speicherplatz für Ihre E-Mails", type = HighlightType.CHECKMARK),
        Highlight(text = "50 MB große Anhänge versenden", type = HighlightType.CHECKMARK),
        Highlight(text = "5 GB Cloud-Speicher", type = HighlightType.DASH),
        Highlight(text = "10 individuelle E-Mail-Adressen", type = HighlightType.CHECKMARK),
        Highlight(text = "Keine Werbung in Ihrer GMX App", type = HighlightType.DASH),
        Highlight(text = "Jederzeit kündbar unter \"Abos\" bei Google Play", type = HighlightType.CHECKMARK),
    )
    private val previewLegalText = LegalFootNote.Local("http")

    /**
     * Appends the second index with a dash only when it is given: previewHeadline(1) yields
     * "Promail 1", and previewHeadline(1, 2) yields "Promail 1-2".
     */
    private fun previewHeadline(firstIndex: Int, secondIndex: Int? = null): String {
        return StringBuilder("Promail $firstIndex")
            .apply { if (secondIndex != null) append("-$secondIndex") }
            .toString()
    }

    /**
     * The text comes from the brand's string form, so it changes with whatever LooksBrand.toString
     * returns.
     */
    private fun previewDescription(brand: LooksBrand) = "$brand Premium Upgrade"

    /**
     * Returns a monthly 4.99€ offer and a yearly 49.99€ offer, both with the caller's trial days
     * and the same simple button.
     */
    private fun previewOfferList(pricingTrialPeriodDays: Int): List<UiOffer> {
        val previewOffer11 = Pricing(
            price = "4.99€",
            period = PricingPeriod.MONTH,
            trialPeriodDays = pricingTrialPeriodDays,
        )
        val previewOffer12 = Pricing(
            price = "49.99€",
            period = PricingPeriod.YEAR,
            trialPeriodDays = pricingTrialPeriodDays,
        )
        return listOf(
            UiOffer(
                displayId = "sku_month",
                title = previewOffer11,
                button = UiButton.SimpleButton(PREVIEW_SIMPLE_BUTTON_TEXT),
            ),
            UiOffer(
                displayId = "sku_annual",
                title = previewOffer12,
                button = UiButton.SimpleButton(PREVIEW_SIMPLE_BUTTON_TEXT),
            ),
        )
    }

    /**
     * Unlike previewOfferList, trial days are fixed per offer (7 for monthly, 0 for yearly), and
     * the yearly offer gets a HeadlineButton instead of the simple one.
     */
    private fun previewOfferListOnePager(): List<UiOffer> {
        val previewOffer11 = Pricing(
            price = "4.99€",
            period = PricingPeriod.MONTH,
            trialPeriodDays = 7,
        )
        val previewOffer12 = Pricing(
            price = "49.99€",
            period = PricingPeriod.YEAR,
            trialPeriodDays = 0,
        )
        val previewButton = UiButton.HeadlineButton(
            title = "[PR]",
            subtitle = "Jahres-Abo qwehqweghj qweghjgqwjeg qweghjqgjhwe qweghjqjhwe",
            accessibilityDescription = "Annual cancellation " +
                "qwehjqhwjek qwehjqhwe qwebhjqwgbe qwebhjqwjbe qwebhjqjwe",
        )
        return listOf(
            UiOffer(
                displayId = "sku_month",
                title = previewOffer11,
                button = UiButton.SimpleButton(PREVIEW_SIMPLE_BUTTON_TEXT),
            ),
            UiOffer(
                displayId = "sku_annual",
                title = previewOffer12,
                button = previewButton,
            ),
        )
    }

    /**
     * Only cardPosition feeds the headline, so cardPosition 2 gives "Promail 2".
     * pricingTrialPeriodDays reaches both offers, while animation background 0 and contentOnColumn
     * false are fixed.
     */
    internal fun generatePreviewProductData(
        brand: LooksBrand,
        pricingTrialPeriodDays: Int = 0,
        headerIcon: HeaderIcon = previewIcon,
        cardPosition: Int = 0,
        contentText: ContentText = ContentText.Highlights(previewHighlights),
    ) = UiProductCard(
        headline = previewHeadline(cardPosition),
        description = previewDescription(brand),
        headerIcon = headerIcon,
        lottieAnimationUrl = PREVIEW_ANIMATION,
        contentText = contentText,
        animationBackground = 0,
        contentOnColumn = false,
        legalFootNote = previewLegalText,
        offerList = previewOfferList(pricingTrialPeriodDays),
    )

    /**
     * The headline joins both indices, so toggleIndex 1 and cardIndex 2 give "Promail 1-2"; the
     * rest of the card, including the badge text, is the same for every index.
     */
    private fun generatePreviewDataOnePagerCard(
        brand: LooksBrand,
        toggleIndex: Int,
        cardIndex: Int,
    ) = UiOnePagerCard(
        lottieAnimationUrl = PREVIEW_ANIMATION,
        headerIcon = previewIcon,
        headline = previewHeadline(toggleIndex, cardIndex),
        description = previewDescription(brand),
        contentText = ContentText.Highlights(previewHighlights.take(4)),
        legalFootNote = previewLegalText,
        offerList = previewOfferListOnePager(),
        badgeText = "Badge text",
    )

    /**
     * Always returns exactly three cards with card indices 0, 1 and 2, so for toggleIndex 3 the
     * headlines run from "Promail 3-0" to "Promail 3-2".
     */
    internal fun generatePreviewOnePagerCardList(brand: LooksBrand, toggleIndex: Int): List<UiOnePagerCard> = listOf(
        generatePreviewDataOnePagerCard(brand, toggleIndex, 0),
        generatePreviewDataOnePagerCard(brand, toggleIndex, 1),
        generatePreviewDataOnePagerCard(brand, toggleIndex, 2),
    )
}
