/*
 * Maps each mailbox brand to a string key, an integer code and a display label; lookups by key or
 * code fall back to UNKNOWN when nothing matches.
 */
package com.meltarix.portal.android.mail.account.data

/**
 * Enumeration of all available mailbox brands
 */
enum class AccountBrand(val value: String, val intValue: Int, val userVisibleStr: String) {
    GMX("gmx", 0, "GMX"),
    WEBDE("webde", 1, "WEB.DE"),
    MAILCOM("mailcom", 2, "mail.com"),
    EUE("eue", 3, "1&1"),
    UNKNOWN("unknown", 4, ""),
    GMXNET("gmxde", 5, "GMX"),
    GMXCOM("gmxcom", 6, "GMX"),
    ;

    companion object {
        fun getFromString(brand: String): AccountBrand {
            // The match is exact and case-sensitive, so "GMX" yields UNKNOWN.
            return entries.find { it.value == brand } ?: UNKNOWN
        }

        @JvmStatic
        fun getFromInt(brand: Int): AccountBrand {
            return entries.find { it.intValue == brand } ?: UNKNOWN
        }
    }
}
