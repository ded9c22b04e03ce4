/*
 * Maps a numeric brand code and a subtype string to a portal constant carrying a label and a host;
 * unmatched codes give UNKNOWN, whose strings are empty.
 */
package com.meltarix.portal.android.mail.uppnative.data.models

import androidx.annotation.Keep
import java.util.Locale

@Keep
internal enum class Portal(val label: String, val url: String) {
    GMX_AT("gmxat", "gmx.at"),
    GMX_CH("gmxch", "gmx.ch"),
    GMX("gmx", "gmx.net"),
    GMX_FR("gmxfr", "gmx.fr"),
    GMX_ES("gmxes", "gmx.es"),
    GMX_CO_UK("gmxcouk", "gmx.co.uk"),
    GMX_COM("gmxcom", "gmx.com"),
    ONE_AND_ONE("1und1", "1und1.de"),
    WEB_DE("webde", "web.de"),
    MAIL_COM("mailcom", "mail.com"),
    UNKNOWN("", "");

    companion object {
        fun fromBrand(brand: Int, brandSubType: String): Portal = when (brand) {
            // Root-locale lowercasing makes "AT" match like "at"; any other subtype, even empty,
            // falls back to GMX.
            0, 5 -> when (brandSubType.lowercase(Locale.ROOT)) {
                "at" -> GMX_AT
                "ch" -> GMX_CH
                else -> GMX
            }
            1 -> WEB_DE
            2 -> MAIL_COM
            3 -> ONE_AND_ONE
            // Brand 6 with "GB" or "uk" yields GMX_CO_UK.
            6 -> when (brandSubType.lowercase(Locale.ROOT)) {
                "fr" -> GMX_FR
                "es" -> GMX_ES
                "uk", "gb" -> GMX_CO_UK
                else -> GMX_COM
            }
            else -> UNKNOWN
        }
    }
}
