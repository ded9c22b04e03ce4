/*
 * Builds and shows the legal footnote for an in-app purchase offer. fetchLegalInfo chooses a
 * builder from the kind of LegalFootNote. Remote footnotes go through LegalTextParser with the
 * price and period. Local footnotes are assembled from string resources and followed by a
 * cancellation policy sentence. Each builder returns a LegalInfo that holds the styled text and
 * the contract URL, if any. LegalText then renders that text behind a shimmer placeholder with an
 * optional click handler, and convertPricingPeriodToString supplies the period wording used
 * throughout.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.helper.LegalTextParser
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
fun LegalText(
    legalText: AnnotatedString,
    placeholderVisible: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The placeholder comes before the click modifier so the shimmer covers the text. The click
    // has no ripple, and it does nothing when onClick is null, although the modifier is still
    // applied.
    val clickableText = modifier
        .placeholder(visible = placeholderVisible, highlight = PlaceholderHighlight.shimmer())
        .testTag("legalText")
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick?.invoke() }
        )
    Text(
        text = legalText,
        modifier = clickableText,
        style = LooksTheme.typography.legal.copy(color = LooksTheme.colors.textColorTertiary)
    )
}

/**
 * Composable because both branches read string resources; both return a LegalInfo.
 */
@Composable
fun fetchLegalInfo(
    legalFootNote: LegalFootNote,
    pricing: Pricing?,
    brandName: String
) = when (legalFootNote) {
    is LegalFootNote.Local -> generateLocalLegalInfo(
        legalFootNote.value,
        pricing,
        brandName
    )

    is LegalFootNote.Remote -> generateLegalInfo(legalFootNote, pricing)
}

@Composable
private fun generateLegalInfo(remote: LegalFootNote.Remote, pricing: Pricing?): LegalInfo {
    val legalText = remote.legalText
    // A null pricing passes null for both the price and the period.
    val contractUrlText = LegalTextParser.updateWithPriceAndParse(
        data = legalText,
        price = pricing?.price,
        pricingPeriod = pricing?.convertPricingPeriodToString()
    )

    val footNote = buildAnnotatedString {
        val legalUrl = contractUrlText.contractUrl
        // With no URL there is nothing to highlight, so the remarks and a space come first, if
        // present, and then the display text.
        if (legalUrl.isNullOrEmpty()) {
            remote.remarks?.let { append("$it ") }
            val legalTextHead = contractUrlText.displayText
            if (!legalTextHead.isNullOrEmpty()) {
                append(legalTextHead)
            }
        } else {
            // The clickable part is marked with square brackets inside the display text
            append(contractUrlText.displayText!!.substringBefore("[${contractUrlText.clickableText}]"))
            // Only the bracketed text is coloured, and the brackets are dropped. Example: display
            // text "See [terms] here" with clickable text "terms" gives "See ", then a styled
            // "terms", then " ", then "here" after trimming " here".
            withStyle(style = SpanStyle(color = LooksTheme.colors.primaryVariant)) {
                append(contractUrlText.clickableText)
            }
            append(" ")
            val legalTextTail = contractUrlText.displayText
                .substringAfter("[${contractUrlText.clickableText}]")
                .trim()
            append(legalTextTail)
        }
    }

    // The parsed URL is returned as is, so callers can tell from contractUrl whether the footnote
    // links anywhere.
    return LegalInfo(footNote, contractUrlText.contractUrl)
}

/**
 * A null or blank contractUrl selects the plain legal text. Any other value selects the three-part
 * download sentence with a highlighted middle part. Both variants end with the cancellation
 * policy.
 */
@Composable
private fun generateLocalLegalInfo(
    contractUrl: String?,
    pricing: Pricing?,
    brandName: String,
) = if (contractUrl.isNullOrBlank()) {
    buildAnnotatedString {
        // Trial wording applies only when pricing exists and trialPeriodDays is above zero. A null
        // pricing or 0 days falls back to the no-trial text.
        val useIapLegaltextWithTrialPeriod = pricing != null && pricing.trialPeriodDays > 0
        if (useIapLegaltextWithTrialPeriod) {
            append(
                stringResource(
                    R.string.iap_legal_text_with_test_period, brandName
                )
            )
        } else {
            append(
                stringResource(
                    R.string.iap_legal_text_without_test_period, brandName
                )
            )
        }
        cancellationPolicyString(pricing)
    }.let {
        LegalInfo(it, contractUrl)
    }
} else {
    buildAnnotatedString {
        append(stringResource(R.string.iap_contract_download_pt1))
        append(" ")
        // Only the middle part is coloured to mark it as the link. Clicks are handled for the
        // whole text by LegalText's caller.
        withStyle(style = SpanStyle(color = LooksTheme.colors.primaryVariant)) {
            append(stringResource(R.string.iap_contract_download_pt2_link))
        }
        append(" ")
        append(stringResource(R.string.iap_contract_download_pt3))

        cancellationPolicyString(pricing)
    }.let {
        LegalInfo(it, contractUrl)
    }
}

/**
 * Appends the cancellation policy to the receiving builder. Because it reads resources it is
 * Composable, so it runs only inside the composable builders above. The price sentence appears
 * only for non-null pricing: with pricing the output is " pt1 pt2 pt3", without it " pt1 pt3".
 */
@SuppressLint("ComposableNaming")
@Composable
private fun AnnotatedString.Builder.cancellationPolicyString(pricing: Pricing?) {
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt1))
    pricing?.let { pricing ->
        val pricingPeriodString = pricing.convertPricingPeriodToString()
        append(" ")
        append(
            stringResource(
                R.string.iap_cancellation_policy_pt2, pricing.price, pricingPeriodString
            )
        )
    }
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt3))
}

/**
 * This when has no else branch, so it must cover every PricingPeriod and a new period needs its
 * own branch here.
 */
@Composable
fun Pricing.convertPricingPeriodToString(): String =
    when (pricingPeriod) {
        PricingPeriod.WEEK -> stringResource(R.string.iap_week)
        // Multi-unit periods put a literal count before the plural resource. For example, WEEKS_4
        // gives "4 " followed by the iap_weeks text.
        PricingPeriod.WEEKS_4 -> "4 ${stringResource(R.string.iap_weeks)}"
        PricingPeriod.MONTH -> stringResource(R.string.iap_month)
        PricingPeriod.YEAR -> stringResource(R.string.iap_year)
        PricingPeriod.MONTH_3 -> "3 ${stringResource(R.string.iap_months)}"
        PricingPeriod.MONTH_6 -> "6 ${stringResource(R.string.iap_months)}"
    }
