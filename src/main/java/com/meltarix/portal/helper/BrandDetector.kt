/*
 * Maps a numeric brand code plus an optional country to a brand key string. The first function
 * turns a null or unmatched brand into an empty string.
 */
package com.meltarix.portal.helper

import java.util.Locale

object BrandDetector {

    @JvmStatic
    fun getAditionAccountBrand(brand: Int?, country: String?): String {
        if (brand == null) return ""
        return resolveAccountBrandString(brand, country) ?: ""
    }

    @JvmStatic
    fun resolveAccountBrandString(brand: Int, country: String?): String? {
        // Lowercasing with Locale.ROOT makes "AT" match "at" on any device locale, and a null
        // country takes each default branch.
        val normalizedCountry = country?.lowercase(Locale.ROOT)
        return when (brand) {
            1 -> "webde"
            2 -> "mailcom"
            0, 5 -> when (normalizedCountry) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }

            6 -> when (normalizedCountry) {
                "fr" -> "gmxfr"
                "gb", "uk" -> "gmxcouk"
                "es" -> "gmxes"
                else -> "gmxcom"
            }

            else -> null
        }
    }
}
