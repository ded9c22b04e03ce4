/*
 * Renders one purchase option from ProductButtonData as a Compose button. ProductButton picks one
 * of two layouts: a row with headline text beside a compact button, or a full-width button with
 * its label stacked over an optional free-trial line, optionally wrapped in a promo sticker. Both
 * layouts go through ButtonBase, which maps the data's Type to one of three design-system button
 * styles. When premium look and feel is requested, ButtonBase composes that button inside
 * ProvideButtonFeature.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.compound.buttonpromosticker.GrowthButtonPromoSticker
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData

/**
 * The modifier goes onto the chosen button itself, and content is composed as that button's
 * content.
 */
@Composable
fun ButtonBase(
    onClick: () -> Unit,
    type: ProductButtonData.Type,
    modifier: Modifier = Modifier,
    applyPremiumLookAndFeel: Boolean,
    content: @Composable () -> Unit,
) {
    // The type-to-button mapping is held in a lambda so that the premium and plain branches below
    // compose the same button.
    val buttonContent: @Composable () -> Unit = {
        when (type) {
            ProductButtonData.Type.PRIMARY -> NovaButton(
                onClick = onClick,
                modifier = modifier,
            ) { content() }
            ProductButtonData.Type.TERTIARY -> NovaTextButton(
                onClick = onClick,
                modifier = modifier,
            ) { content() }
            ProductButtonData.Type.SECONDARY -> NovaTonalButton(
                onClick = onClick,
                modifier = modifier,
            ) { content() }
        }
    }

    // With premium look and feel, the same button is composed inside ProvideButtonFeature;
    // otherwise it is composed directly with no wrapper.
    if (applyPremiumLookAndFeel) {
        ProvideButtonFeature {
            buttonContent()
        }
    } else {
        buttonContent()
    }
}

/**
 * The caller's modifier goes on the Row. The inner ButtonBase gets the default Modifier, so the
 * button takes no width rule from the caller.
 */
@Composable
fun HeadlineButton(
    modifier: Modifier,
    type: ProductButtonData.Type,
    headline: String,
    text: String,
    description: String?,
    onClick: () -> Unit,
    applyPremiumLookAndFeel: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Column {
            // The headline is limited to one line and ellipsized, so long text is cut off rather
            // than wrapping.
            Text(
                text = headline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalNovaTypography.current.bodyMediumEmphasized,
            )

            // The description line is omitted entirely when null and is drawn in the muted
            // onSurfaceVariant color.
            if (description != null) {
                Text(
                    text = description,
                    color = LocalNovaColorScheme.current.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalNovaTypography.current.bodyMedium,
                )
            }
        }

        // FillGap sits between the text column and the button, which is composed last and is
        // therefore the Row's trailing child.
        FillGap()
        ButtonBase(onClick = onClick, type = type, applyPremiumLookAndFeel = applyPremiumLookAndFeel) {
            Text(
                text = text,
                style = LocalNovaTypography.current.labelLarge,
            )
        }
    }
}

/**
 * Component implementation of the [ProductButtonData].
 */
@Composable
fun ProductButton(data: ProductButtonData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A non-null headline selects the row layout, which ignores promoSticker and freeTrial. For
    // example, data with headline "Yearly" and promoSticker "-20%" shows no sticker.
    if (data.headline != null) {
        HeadlineButton(
            modifier = modifier,
            type = data.type,
            headline = data.headline,
            text = data.text,
            description = data.description,
            onClick = onClick,
            applyPremiumLookAndFeel = data.applyPremiumLookAndFeel
        )
    } else {
        // Without a headline, description is ignored and only text, freeTrial and promoSticker are
        // used.
        SimpleButton(
            modifier = modifier,
            type = data.type,
            text = data.text,
            promoSticker = data.promoSticker,
            freeTrial = data.freeTrial,
            onClick = onClick,
            applyPremiumLookAndFeel = data.applyPremiumLookAndFeel
        )
    }
}

@Composable
fun SimpleButton(
    modifier: Modifier,
    type: ProductButtonData.Type,
    text: String,
    promoSticker: String?,
    freeTrial: String?,
    onClick: () -> Unit,
    applyPremiumLookAndFeel: Boolean,
) {
    // The button is wrapped in a lambda so that it can either be handed to
    // GrowthButtonPromoSticker as content or invoked directly.
    val impl: @Composable () -> Unit = {
        ButtonBase(onClick = onClick, type = type, modifier.fillMaxWidth(), applyPremiumLookAndFeel) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = text,
                    style = LocalNovaTypography.current.labelLarge,
                )

                // The free-trial line is added under the label only when present, in the smaller
                // labelMedium style.
                if (freeTrial != null) {
                    Text(
                        text = freeTrial,
                        style = LocalNovaTypography.current.labelMedium,
                    )
                }
            }
        }
    }

    // The sticker receives the sticker text, the button lambda and the same caller modifier that
    // the button also extends with fillMaxWidth.
    if (promoSticker != null) {
        GrowthButtonPromoSticker(promoSticker, impl, modifier)
    } else {
        impl()
    }
}
