/*
 * Renders the purchase control for an offer in Compose, choosing a plain button or a headline row
 * from the offer's button type. Both variants draw nothing when the offer has no pricing, and both
 * report a click by passing the offer's productId and uiVariant to the caller's callback.
 * getButtonText builds the label for both variants. Only the plain variant shows a shimmer
 * placeholder and ignores clicks while loading.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton

@Composable
fun PurchaseButton(
    offer: UiOffer,
    isLoading: Boolean,
    onPurchaseClicked: (String, String) -> Unit
) {
    // isLoading reaches only the simple variant, so the headline row never shows a loading state.
    when (offer.button) {
        is UiButton.SimpleButton -> PurchaseSimpleButton(isLoading, offer, onPurchaseClicked)
        is UiButton.HeadlineButton -> PurchaseHeadlineButton(offer, onPurchaseClicked)
        // An offer without a button type composes nothing at all.
        null -> {}
    }
}

@Composable
private fun PurchaseHeadlineButton(
    offer: UiOffer,
    onPurchaseClicked: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The cast relies on PurchaseButton calling this only for a HeadlineButton; any other type
    // would throw ClassCastException.
    val headlineButton = offer.button as UiButton.HeadlineButton
    val pricing = offer.pricing ?: return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the button is measured, so long
        // headlines are cut with an ellipsis instead of squeezing the button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = headlineButton.headline,
                color = LooksTheme.colors.textColorPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.body1
            )

            // The description is optional; when it is null, only the headline line is drawn.
            headlineButton.description?.let {
                Text(
                    text = it,
                    color = LooksTheme.colors.textColorSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LooksTheme.typography.body1
                )
            }
        }
        LooksButton(
            onClick = { onPurchaseClicked(offer.productId, offer.uiVariant) }
        ) {
            Text(text = getButtonText(pricing, headlineButton.text))
        }
    }
}

/**
 * Priority is trial first, then custom text, then the default string. With trialPeriodDays 7 the
 * plural label is used, whatever the text is. With 0 days, text "Buy [PR]/[PE]" and price "$4.99",
 * the result is "Buy $4.99/" followed by the period string.
 */
@Composable
private fun getButtonText(
    pricing: Pricing,
    buttonText: String
) = if (pricing.trialPeriodDays > 0) {
    // The day count serves both as the plural quantity and as the format argument.
    LocalContext.current.resources.getQuantityString(
        R.plurals.iap_free_trial_button,
        pricing.trialPeriodDays,
        pricing.trialPeriodDays
    )
} else if (buttonText.isNotEmpty()) {
    // [PR] is replaced by the price, [PE] by the pricing period
    buttonText.replace("[PR]", pricing.price).replace(
        "[PE]",
        convertPricingPeriodToString(pricing)
    )
} else {
    // Reached only when there is no trial and the offer's text is empty.
    stringResource(R.string.iap_no_trial_price, pricing.price, convertPricingPeriodToString(pricing))
}

@Composable
private fun PurchaseSimpleButton(
    isLoading: Boolean,
    offer: UiOffer,
    onPurchaseClicked: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val pricing = offer.pricing ?: return
    // remember has no key, so the flag computed on first composition is kept even if a later offer
    // at this call site has a different trialPeriodDays.
    val hasFreeTrialOffer = remember { mutableStateOf(pricing.trialPeriodDays > 0) }
    val highlight = PlaceholderHighlight.shimmer()
    // The shimmer covers the button while loading. The top padding is added only for trial offers.
    // The test tag includes productId so each offer's button can be found separately.
    val modifiedButton = modifier
        .placeholder(
            visible = isLoading,
            color = LooksTheme.colors.primaryVariant,
            highlight = highlight
        )
        .then(
            if (hasFreeTrialOffer.value) {
                Modifier.padding(top = 12.dp)
            } else {
                Modifier
            }
        ).testTag("purchaseButton_${offer.productId}")

    LooksButton(
        modifier = modifiedButton,
        onClick = {
            if (!isLoading) {
                // Clicks during loading are dropped, so no purchase starts while the placeholder
                // is shown.
                onPurchaseClicked(offer.productId, offer.uiVariant)
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same cast reliance applies here: PurchaseButton only routes SimpleButton offers
            // to this function.
            val button = offer.button as UiButton.SimpleButton
            Text(
                text = getButtonText(pricing, button.text)
            )

            // Trial offers add a caption with the price and period that apply once the trial ends.
            if (hasFreeTrialOffer.value) {
                Text(
                    text = stringResource(
                        R.string.iap_free_trial_conditions,
                        pricing.price,
                        convertPricingPeriodToString(pricing)
                    ),
                    style = LooksTheme.typography.caption
                )
            }
        }
    }
}
