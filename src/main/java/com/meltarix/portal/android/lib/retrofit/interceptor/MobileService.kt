/*
 * Ties each backend service to a fixed host id and looks up its real base URL and OAuth scope from
 * PacExposer whenever asked. Each constant overrides both abstract lookups and turns a null or
 * empty result into an IllegalStateException, so callers get either a non-empty string or an
 * exception. The url property builds an https address whose host is the id, and matches recognises
 * that host case-insensitively. Resolution happens on every call and nothing is cached, so changed
 * PacExposer values show up at once.
 */
package com.meltarix.portal.android.lib.retrofit.interceptor

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer

import okhttp3.HttpUrl

enum class MobileService(internal val id: String) {

    IAP_FACADE("iapfacadeservice") {

        override fun getBaseUrl(pacExposer: PacExposer): String {
            return pacExposer.getInAppProductsFacadeUri()
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("IAPFS service base url not found!")
        }

        override fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String {
            // The hint goes to ScopeResolver, and a null or empty scope throws rather than letting
            // a blank scope through.
            val inAppProductsFacadeHint = pacExposer.getInAppProductsFacadeAtHint()
            return scopeResolver.resolveScope(inAppProductsFacadeHint)
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("IAPFS service oAuth scope not found!")
        }
    },

    SMART_ENTRY_POINT("smartentrypoint") {

        override fun getBaseUrl(pacExposer: PacExposer): String {
            return pacExposer.getSmartEntryPointUri()
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("Smart entry point service base url not found!")
        }

        override fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String {
            return scopeResolver.resolveScope(pacExposer.getSmartEntryPointAtHint())
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("Smart entry point service oAuth scope not found!")
        }
    },

    PORTAL_PERMISSIONS("portalpermissioncenter") {

        override fun getBaseUrl(pacExposer: PacExposer): String {
            return pacExposer.getPortalPermissionsBaseUri()
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("Portal permission center base url not found!")
        }

        override fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String {
            return scopeResolver.resolveScope(pacExposer.getPortalPermissionsAtHint())
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("Portal permission center oAuth scope not found!")
        }
    }
    ;

    @Throws(IllegalStateException::class)
    abstract fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String

    @Throws(IllegalStateException::class)
    abstract fun getBaseUrl(pacExposer: PacExposer): String

    /**
     * Built once per constant; for example, IAP_FACADE yields an https URL with host
     * iapfacadeservice and an empty path.
     */
    val url: HttpUrl = HttpUrl.Builder().scheme("https").host(id).build()

    /**
     * Only the host is compared, ignoring case, so a different scheme, port or path still matches.
     */
    internal fun matches(url: HttpUrl) = id.equals(url.host, ignoreCase = true)

}
