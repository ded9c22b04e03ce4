package com.meltarix.portal.android.inapppurchasenew.ui.model

/**
 * Card content is either plain text or a list of highlights.
 */
sealed interface NewContentText {
    data class Text(val text: String) : NewContentText
    data class Highlights(val highlights: List<NewHighlight>) : NewContentText
}
