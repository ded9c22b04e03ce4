/*
 * Turns a brand code into its display name; unmatched codes give UNKNOWN.
 */
package com.meltarix.portal.ui.smartinbox

class SmartInboxSettingsHelper(val brand: Int) {

    fun getBrandString(): String {
        return when (brand) {
            0, 5 -> "GMX"
            1 -> "WEB.DE"
            else -> "UNKNOWN"
        }
    }
}
