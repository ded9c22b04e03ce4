package com.meltarix.portal.android.inapppurchasenew.domain.legal

/**
 * Parser for legal texts.
 */
internal object LegalTextParser {
}
