package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

/**
 * Fixed card with literal key strings, a remote header icon and four checkmark highlights. The
 * positional -1 and false fill the two unnamed parameters. The footnote text is empty and there
 * are no disclaimers.
 */
internal val placeHolderProduct = UiProductCard(
    title = "placeholder_title",
    description = "placeholder_description",
    header = HeaderIcon.RemoteResource("icon"),
    productImage = "product_image",
    textualContent = ContentText.Highlights(
        listOf(
            Highlight(
                resourceId = "place_highlight1",
                type = HighlightType.CHECKMARK,
            ),
            Highlight(
                resourceId = "place_highlight2",
                type = HighlightType.CHECKMARK,
            ),
            Highlight(
                resourceId = "place_highlight3",
                type = HighlightType.CHECKMARK,
            ),
            Highlight(
                resourceId = "place_highlight4",
                type = HighlightType.CHECKMARK,
            ),
        ),
    ),
    -1,
    false,
    legalFootNote = LegalFootNote.Local(""),
    disclaimerText = emptyList(),
)
