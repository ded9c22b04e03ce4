/*
 * Holds the clickable link text, contract URL and display text from legal copy.
 */
package com.meltarix.portal.android.inapppurchase.helper

data class LegalTextData(
    val clickableText: String? = null,
    val contractUrl: String? = null,
    val displayText: String? = null,
)
