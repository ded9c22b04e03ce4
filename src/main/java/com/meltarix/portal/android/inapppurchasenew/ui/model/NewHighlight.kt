/*
 * Pairs one highlight's text with its NewHighlightType, used in NewContentText.Highlights lists.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

data class NewHighlight(
    val text: String,
    val type: NewHighlightType
)
