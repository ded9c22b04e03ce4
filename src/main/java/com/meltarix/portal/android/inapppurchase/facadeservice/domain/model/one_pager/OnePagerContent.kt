/*
 * Turns a one-pager response DTO into a checked domain model, and later into the UI model for the
 * purchase screen. createFrom checks the toggle list, the preselected index and each toggle's
 * cards, and rejects a bad response by throwing. Otherwise it copies the debug and tracking fields
 * and converts each card with Card.init. asFacadeData and listAllOffersSkus then walk the same
 * toggle, card and offer tree in stored order, the first pairing offers with Play Store pricing
 * and the second collecting distinct SKUs.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.mapOffersToPricing
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Card
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OnePagerDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import timber.log.Timber

data class OnePagerContent(
    val template: Template,
    val debugInfo: DebugInfo,
    override val tracking: TrackingData,
    val toggles: List<Toggle>,
    val selected: Int,
    val hasPremiumLookAndFeel: Boolean,
    val title: String?
) : ContentBase(template, debugInfo, tracking) {

    /**
     * Each toggle keeps its position, so preselectedToggle still indexes the same toggle.
     * allOffers joins every card's offers toggle by toggle and card by card, and keeps duplicates.
     * Tracking info comes from the builder inherited from ContentBase.
     */
    override fun asFacadeData(store: Products.PlayStore): FacadeData {
        return FacadeData.OnePagerData(
            preselectedToggle = selected,
            toggles = toggles.mapToOnePagerToggle(store),
            allOffers = toggles.map { it.cards.extractOffers() }.flatten(),
            trackingInfo = getTrackingBuilder().build(),
            debugInfo = debugInfo,
            title = title
        )
    }

    /**
     * Concatenates the offers of each card in card order; cards with no offers give an empty list.
     */
    private fun List<Card>.extractOffers(): List<Offer> {
        return asSequence()
            .map { card ->
                card.offers
            }
            .flatten()
            .toList()
    }

    /**
     * The offers go through mapOffersToPricing with the given store, and each (offer, pricing)
     * pair it returns becomes a UiOffer. The premium look-and-feel flag is the content-wide value,
     * so every card of this content gets the same one. A missing legal text is passed on as null
     * inside LegalFootNote.Remote.
     */
    private fun Card.mapToUiProductCard(store: Products.PlayStore): UiProductCard {
        return UiProductCard(
            name = this.product.title.text,
            subtitle = this.product.subtitle.text,
            headerIcon = HeaderIcon.RemoteResource(this.icon),
            animationImage = this.illustration,
            contentTexts = this.product.mapContentTexts(),
            hasPremiumLookAndFeel = hasPremiumLookAndFeel,
            offerList = mapOffersToPricing(this.offers, store).map { (offer, pricing) ->
                UiOffer(offer.sku, pricing, offer.uiVariant, offer.button, offer.offerId, offer.promoId)
            },
            legalFootNote = LegalFootNote.Remote(this.product.legalText?.text),
            badge = this.badge,
            borderColor = this.product.borderColor,
            bulletsType = this.product.bulletsType,
            bulletsColor = this.product.bulletsColor
        )
    }

    /**
     * Maps toggles one to one, with the category as name and the discount as discountText, and
     * keeps card order inside each toggle.
     */
    private fun List<Toggle>.mapToOnePagerToggle(store: Products.PlayStore) =
        map { toggleDto ->
            OnePagerToggle(
                name = toggleDto.category,
                discountText = toggleDto.discount,
                cards = toggleDto.cards.map {
                    it.mapToUiProductCard(store)
                }
            )
        }

    internal companion object {
        /**
         * Logs the content error and rejects the response; the parser reports it as a malformed
         * body.
         */
        private fun reportErrorAndThrow(message: String): Nothing {
            Timber.e(message)
            throw IllegalArgumentException(message)
        }

        /**
         * Every rejection throws IllegalArgumentException through reportErrorAndThrow. There must
         * be at least one toggle. With exactly one toggle there must be no preselected index, and
         * with several the index must lie in 0 until size, so null also fails. Every toggle needs
         * at least one card. Example: three toggles with preselectedToggle 3 are rejected and with
         * 2 accepted; one toggle with null is accepted and selected becomes 0.
         */
        internal fun createFrom(onePagerDTO: OnePagerDTO): OnePagerContent? {
            val content = onePagerDTO.content

            return when {
                content.toggles.isNotEmpty() -> {
                    when {
                        // A single toggle must not preselect; several toggles need a valid preselected index
                        content.toggles.size == 1 && content.preselectedToggle != null -> {
                            reportErrorAndThrow("Preselected toggle is not null")
                            null
                        }
                        content.toggles.size != 1 &&
                            !(0 until content.toggles.size).contains(content.preselectedToggle) -> {
                            reportErrorAndThrow("Invalid preselected toggle index")
                            null
                        }
                        else -> onePagerDTO.run {
                            OnePagerContent(
                                template = this.templateId,
                                debugInfo = DebugInfo(
                                    brand = this.debugInfo.brand,
                                    platform = this.debugInfo.platform,
                                    templateVersion = this.debugInfo.templateVersion,
                                    targetingId = this.debugInfo.targetingId,
                                    campaignId = this.debugInfo.campaignId,
                                    campaignUrl = this.debugInfo.campaignUrl,
                                    language = this.debugInfo.language
                                ),
                                tracking = TrackingData(
                                    this.content.tracking.campaign,
                                    this.content.tracking.variant
                                ),
                                toggles = this.content.toggles.map {
                                    // The check runs per toggle while mapping, so the first toggle
                                    // without cards stops the whole conversion.
                                    if (it.cards.isNotEmpty()) {
                                        Toggle(
                                            category = it.toggleCategory,
                                            discount = it.discountInfoText,
                                            cards = it.cards.map { card -> Card.init(card) }
                                        )
                                    } else {
                                        reportErrorAndThrow("Content cards cannot be empty/blank")
                                        return null
                                    }
                                },
                                selected = this.content.preselectedToggle ?: 0,
                                hasPremiumLookAndFeel = this.hasPremiumLookAndFeel,
                                title = content.title
                            )
                        }
                    }
                }
                else -> {
                    reportErrorAndThrow("Content toggles cannot be empty/blank")
                    null
                }
            }
        }
    }

    /**
     * Gathers the SKU of every offer in every card of every toggle, then removes duplicates
     * through toSet, which keeps first-occurrence order: SKUs a, b, a across two toggles give [a,
     * b].
     */
    override fun listAllOffersSkus(): List<String> {
        return toggles.map { toggle ->
            toggle.cards.map { card ->
                card.offers.map { offer ->
                    offer.sku
                }
            }.flatten()
        }.flatten().toSet().toList()
    }
}
