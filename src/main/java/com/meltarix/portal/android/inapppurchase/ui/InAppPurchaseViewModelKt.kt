package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

/**
 * Fixed card with literal key strings, a remote header icon and four checkmark highlights, shown
 * while the real content loads. The footnote text is empty and there are no offers.
 */
internal val placeHolderProduct = UiProductCard(
    name = "placeholder_title",
    subtitle = "placeholder_description",
    headerIcon = HeaderIcon.RemoteResource("icon"),
    animationImage = "product_image",
    contentTexts = listOf(
        ContentText.Highlights(
            listOf(
                Highlight(
                    text = "place_highlight1",
                    highlightType = HighlightType.CHECKMARK,
                ),
                Highlight(
                    text = "place_highlight2",
                    highlightType = HighlightType.CHECKMARK,
                ),
                Highlight(
                    text = "place_highlight3",
                    highlightType = HighlightType.CHECKMARK,
                ),
                Highlight(
                    text = "place_highlight4",
                    highlightType = HighlightType.CHECKMARK,
                ),
            ),
        ),
    ),
    hasPremiumLookAndFeel = false,
    orderIndex = -1,
    preselected = false,
    legalFootNote = LegalFootNote.Local(""),
    offerList = emptyList(),
)
