/*
 * Turns a card DTO into a domain Card with a badge, images, a product text block and its offers.
 * Card.init rejects cards without offers, and rejects any offer whose ID is negative. Optional DTO
 * strings become empty strings, and a blank badge text drops the badge entirely.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.CardDTO
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton

data class Card(
  val badge: ProductCardBadge?,
  val icon: String,
  val illustration: String,
  val product: Product,
  val offers: ArrayList<Offer>
) {
  companion object {
    internal fun init(dto: CardDTO): Card {
      // A card with no offers throws instead of producing an empty card.
      return if (dto.offers.isNotEmpty()) {
        val badge = dto.badge?.run {
          text?.let {
            // Example: badge text "  " hits ifBlank, returns null from let, and the card gets no
            // badge.
            ProductCardBadge(text = it.ifBlank { null } ?: return@let null, color = color)
          }
        }
        // Missing icon or illustration becomes an empty string rather than null.
        val icon = dto.icon.orEmpty()
        val illustration = dto.illustration.orEmpty()
        val product = with(dto.product) {
          val headline = Text(headline.orEmpty(), TextType.SIMPLE)
          val subline = Text(subline.orEmpty(), TextType.SIMPLE)
          // A null bullet list becomes an empty list, and bullets stay plain text while the legal
          // text is Markdown.
          val bullets = bullets?.map { bullet -> Text(bullet.text, TextType.SIMPLE) } ?: emptyList<Text>()
          val legalText = legalText?.let { Text(it, TextType.MARKDOWN) }
          val infoText = infoText
          val borderColor = borderColor
          val bulletsType = bulletsType
          val bulletsColor = bulletsColor
          Product(
            headline,
            subline,
            bullets,
            legalText,
            infoText,
            borderColor,
            bulletsType,
            bulletsColor
          )
        }
        val offers = ArrayList(dto.offers.map {
          val offerId = it.offerId
          // An offer ID of 0 or more is accepted, while -1 throws and fails the whole card.
          if (offerId >= 0L) Offer(
            sku = it.sku,
            currentSku = it.currentSku,
            prorationMode = it.proration,
            offerId = offerId,
            button = it.button?.run {
              // A button without text yields a null button. Inside run, this.badge is the button
              // DTO's badge, not the card's.
              text?.let {
                // A headline selects the headline variant of the button, and its absence falls
                // back to the simple one.
                headline?.let { headline ->
                  UiButton.HeadlineButton(it, headline, link, description, isPremium, this.badge, type)
                } ?: UiButton.SimpleButton(
                  it,
                  link,
                  isPremium,
                  this.badge,
                  type
                )
              }
            },
            uiVariant = it.tracking.uiVariant,
            promoId = it.promo?.id
          )
          else {
            throw IllegalArgumentException("Invalid offer ID")
          }
        })
        Card(
          badge,
          icon,
          illustration,
          product,
          offers
        )
      } else {
        throw IllegalArgumentException("Card offers can't be empty")
      }
    }
  }
}
