/*
 * Builds a brand-specific page address by mapping a portal key to a domain and filling the
 * template's two placeholders with that domain and a fixed stage.
 */
package com.meltarix.portal.ui.permissionPlayOut

/**
 * This helper class is used to provide the correct UPP URL
 * for every brand.
 */
object UPPUrlHelper {
    private const val BASE_URL = "https://dl.%s/upp/%s/v2/index_android.html"

    /**
     * Unknown portal keys return null instead of an address; for example "gmxat" fills the
     * template with gmx.at and live.
     */
    fun getUPPUrl(portal: String): String? {
        val domain = getDomain(portal)
        return if (domain != null) {
            String.format(BASE_URL, domain, getStage())
        } else {
            null
        }
    }

    private fun getDomain(portal: String): String? {
        return when (portal) {
            "gmxcom" -> "gmx.com"
            "gmx" -> "gmx.net"
            "gmxat" -> "gmx.at"
            "gmxch" -> "gmx.ch"
            "gmxes" -> "gmx.es"
            "gmxfr" -> "gmx.fr"
            "webde" -> "web.de"
            "gmxcouk" -> "gmx.co.uk"
            "mailcom" -> "mail.com"
            else -> null
        }
    }

    private fun getStage(): String {
        return "live"
    }
}
