package com.meltarix.portal.android.inapppurchasenew.domain.legal

/**
 * Helper data class to hold parsed legal information
 */
internal data class LegalTextData(
    val clickableText: String?,
    val contractUrl: String?,
    val displayText: String?
)
