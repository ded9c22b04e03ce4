package com.meltarix.portal.android.inapppurchasenew.domain.legal

/**
 * Parser for legal texts.
 */
object LegalTextParser {
}
