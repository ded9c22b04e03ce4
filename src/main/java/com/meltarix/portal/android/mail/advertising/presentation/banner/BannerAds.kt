/*
 * Maps a banner's type string to how the banner is rendered.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner

enum class BannerAds {
    HTML,

    GOOGLE;

    companion object {
        fun of(value: String): BannerAds {
            // Matching is exact and case-sensitive, so "HTML" or "Google" throws
            // IllegalStateException.
            return when (value) {
                "html" -> HTML
                "google" -> GOOGLE
                else -> throw IllegalStateException("No enum constant for $value")
            }
        }
    }
}
