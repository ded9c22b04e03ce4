/*
 * Converts the new in-app purchase product card and its buttons into the legacy UiProductCard and
 * UiOffer models, so legacy UI code can render new data. toLegacyProductCard maps the card itself
 * and calls toUiOffer once per button, keeping button order in offerList.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.mapping

import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardUiData

object TrackingStateMapper {

    /**
     * Null title, subtitle and media url become empty strings, and a missing header icon url falls
     * back to a local crown of type NONE. The premium look is on if any button asks for it:
     * buttons flagged false and true give true, while no buttons give false and an empty
     * offerList.
     */
    fun ProductCardUiData.toLegacyProductCard(): UiProductCard {
        return UiProductCard(
            name = title ?: "",
            subtitle = subtitle ?: "",
            headerIcon = headerIconUrl?.let { HeaderIcon.RemoteResource(it) }
                ?: HeaderIcon.LocalResource(CrownType.NONE),
            animationImage = media.url ?: "",
            contentTexts = emptyList(),
            hasPremiumLookAndFeel = buttons.any { it.applyPremiumLookAndFeel },
            legalFootNote = LegalFootNote.Local(legalInfoData.contractUrl),
            offerList = buttons.map { it.toUiOffer() },
        )
    }

    /**
     * Only pricingPeriod reaches Pricing, and its other two arguments are fixed. The button type
     * is passed as its enum name string, and the button id becomes offerId.
     */
    fun ProductButtonData.toUiOffer(): UiOffer {
        return UiOffer(
            productId = productId,
            pricing = Pricing("", pricingPeriod, 0),
            uiVariant = uiVariant,
            button = UiButton.SimpleButton(
                text = text,
                link = link,
                isPremium = applyPremiumLookAndFeel,
                badge = promoSticker,
                type = type.name,
            ),
            offerId = id,
            promoId = promoId,
        )
    }
}
