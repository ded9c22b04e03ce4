package com.meltarix.portal.android.mail.ana.uri

import java.util.Locale

/**
 * Kind of an ANA link, told by its host. Link hosts are "link." before a portal domain, as the
 * deep links use them; "update." or "browser." before a link host marks an app update or a page
 * for the in-app browser. Hosts of the portal domains themselves are PORTAL, every other host is
 * EXTERNAL.
 */
enum class AnaUriType {
    /** A link host: business domain and action name an app screen. */
    ACTION,

    /** A link host asking for an app update. */
    UPDATE,

    /** A portal page: an action a resolver knows, or else a page opened in the browser. */
    PORTAL,

    /** A host outside the portals, opened by the system. */
    EXTERNAL,

    /** A page for the in-app browser. */
    BROWSER;

    companion object {
        private val PORTAL_DOMAINS = listOf(
            "gmx.net", "gmx.at", "gmx.ch", "gmx.fr", "gmx.es", "gmx.co.uk", "gmx.com",
            "web.de", "mail.com", "1und1.de",
        )

        /**
         * Classifies [host], ignoring case. For example "link.gmx.net" gives ACTION,
         * "update.link.web.de" UPDATE, "www.mail.com" PORTAL and "example.org" EXTERNAL.
         */
        @JvmStatic
        fun from(host: String): AnaUriType {
            val name = host.lowercase(Locale.ROOT).trimEnd('.')
            val domain = PORTAL_DOMAINS.firstOrNull { name == it || name.endsWith(".$it") } ?: return EXTERNAL
            return when (name.removeSuffix(domain)) {
                "link." -> ACTION
                "update.link." -> UPDATE
                "browser.link." -> BROWSER
                else -> PORTAL
            }
        }
    }
}
