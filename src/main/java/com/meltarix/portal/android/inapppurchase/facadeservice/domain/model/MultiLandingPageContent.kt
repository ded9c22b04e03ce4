/*
 * Converts a multi-landing-page DTO into validated domain content and later into UI data.
 * createFrom checks that there is at least one card and that the preselected index is within
 * range, then builds each card through Card.init. listAllOffersSkus gathers the distinct SKUs
 * across all cards. asFacadeData pairs each card's offers with prices from the given PlayStore
 * products to build UiProductCard entries, and passes the raw offers through as allOffers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.mapOffersToPricing
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.MultiLandingPageDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

internal data class MultiLandingPageContent(
  val template: Template,
  val debugInfo: DebugInfo,
  override val tracking: TrackingData,
  val cards: ArrayList<Card>,
  val preselected: Int,
  val hasPremiumLookAndFeel: Boolean,
  val title: String?
) : ContentBase(template, debugInfo, tracking) {

  companion object {
    /**
     * Throws IllegalArgumentException for empty cards, an out-of-range preselected index, or any
     * card that Card.init rejects, such as one with no offers or a negative offer ID.
     */
    @Throws(IllegalArgumentException::class)
    internal fun createFrom(dto: MultiLandingPageDTO): MultiLandingPageContent {
      with(dto.content) {
        if (cards.isNotEmpty()) {
          val cardsSize = cards.size
          // The preselected index must point at an existing card: with 3 cards, 0 to 2 pass and 3
          // or -1 throw.
          if (preselectedCard in 0 until cardsSize) {
            return MultiLandingPageContent(
              template = dto.templateId,
              debugInfo = with(dto.debugInfo) {
                DebugInfo(
                  brand = brand,
                  platform = platform,
                  templateVersion = templateVersion,
                  targetingId = targetingId,
                  campaignId = campaignId,
                  campaignUrl = campaignUrl,
                  language = language
                )
              },
              tracking = with(this@with.tracking) { TrackingData(campaign, variant) },
              cards = ArrayList(cards.map { Card.init(it) }),
              preselectedCard,
              dto.hasPremiumLookAndFeel,
              title
            )
          } else {
            throw IllegalArgumentException("Invalid preselected card index")
          }
        } else {
          throw IllegalArgumentException("Content cards cannot be empty/blank")
        }
      }
    }
  }

  /**
   * Example: cards with SKUs [a, b] and [b] give [a, b]. Empty SKUs are kept, because no filtering
   * is applied here.
   */
  override fun listAllOffersSkus() =
    cards.flatMap { card -> card.offers.map { it.sku } }.distinct()

  /**
   * Each card becomes one UiProductCard, in the same order as cards.
   */
  override fun asFacadeData(store: Products.PlayStore): FacadeData =
    FacadeData.MultiLandingPageData(
      preselected = preselected,
      productData = cards.map { card ->
        card.run {
          // Local builder shared by both branches below, so the two only differ in the footnote
          // and the offer list. orderIndex is fixed at -1.
          fun product(legalFootNote: LegalFootNote, uiOffers: List<UiOffer>): UiProductCard = UiProductCard(
            name = product.title.text,
            subtitle = product.subtitle.text,
            headerIcon = HeaderIcon.RemoteResource(icon),
            animationImage = illustration,
            contentTexts = product.mapContentTexts(),
            hasPremiumLookAndFeel = hasPremiumLookAndFeel,
            orderIndex = -1,
            legalFootNote = legalFootNote,
            offerList = uiOffers,
            badge = badge,
            borderColor = product.borderColor,
            bulletsType = product.bulletsType,
            bulletsColor = product.bulletsColor
          )

          // Cards without any purchasable SKU show no offers and the local legal footnote
          if (offers.isEmpty() || offers.all { it.sku.isEmpty() }) {
            product(legalFootNote = LegalFootNote.Local(null), uiOffers = emptyList())
          } else {
            // mapOffersToPricing yields pairs of an offer (first) and its store pricing (second),
            // and each pair is flattened into a UiOffer.
            val uiOffers = mapOffersToPricing(offers, store).map { offerPricing ->
              offerPricing.first.run {
                UiOffer(
                  productId = sku,
                  uiVariant = uiVariant,
                  pricing = offerPricing.second,
                  button = button,
                  offerId = offerId,
                  promoId = promoId
                )
              }
            }
            // The footnote text comes from the card's legal text and is null when the card has
            // none.
            product(LegalFootNote.Remote(product.legalText?.text), uiOffers)
          }
        }
      },
      trackingInfo = getTrackingBuilder().build(),
      debugInfo = debugInfo,
      title = title,
      allOffers = cards.flatMap { it.offers }
    )

  /**
   * Lists the constructor fields explicitly, in declaration order.
   */
  override fun toString() =
    "MultiLandingPageContent(template=$template, debugInfo=$debugInfo, tracking=$tracking, " +
      "cards=$cards, preselected=$preselected, hasPremiumLookAndFeel=$hasPremiumLookAndFeel, " +
      "title=$title)"
}
