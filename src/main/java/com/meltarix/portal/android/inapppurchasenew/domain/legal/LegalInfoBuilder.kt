/*
 * Keeps a LegalTextParser instance, given through its constructor, as private state.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.legal

class LegalInfoBuilder(
    private val parser: LegalTextParser
) {
}
