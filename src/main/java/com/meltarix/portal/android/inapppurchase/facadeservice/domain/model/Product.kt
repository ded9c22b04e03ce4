/*
 * Holds a product's display texts and styling strings, and turns its info text and bullets into
 * content blocks for the UI.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType

data class Product(
    val title: Text,
    val subtitle: Text,
    val bullets: List<Text>,
    val legalText: Text?,
    val infoText: String?,
    val borderColor: String?,
    val bulletsType: String?,
    val bulletsColor: String?,
) {
    /**
     * Returns zero to two blocks, info text first, then bullets; e.g. null infoText with three
     * bullets gives one Highlights block.
     */
    fun mapContentTexts(): List<ContentText> {
        return buildList {
            // isNullOrEmpty skips both null and empty strings.
            if (!infoText.isNullOrEmpty()) {
                add(ContentText.SimpleText(infoText = infoText))
            }

            if (bullets.isNotEmpty()) {
                // Only each bullet's text is kept; its TextType is dropped and every highlight
                // gets a checkmark.
                add(ContentText.Highlights(highlights = bullets.map { Highlight(it.text, HighlightType.CHECKMARK) }))
            }
        }
    }
}
