package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * Pairs a highlight's text with its type, either checkmark or dash.
 */
data class Highlight(
    val text: String,
    val highlightType: HighlightType,
)
