/*
 * Distinguishes physical from virtual folder list contexts.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class AnalyticsListContext(value: String) {
    Physical("physicalfolder"),
    Virtual("virtualfolder")
}
