/*
 * Maps an incoming URI to an Intent. The URI must have a host matching the link domain of the
 * running app brand and a non-empty path. Its first path segment then picks a resolver provider
 * from the map. Any failed step returns null.
 */
package com.meltarix.portal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.deeplink.resolver.DeeplinkResolver

import javax.inject.Provider

@ExcludeFromJacocoGeneratedReport
internal class DeeplinkManager(
    private val resolverMap: Map<String, @JvmSuppressWildcards Provider<DeeplinkResolver>>,
    private val appContext: Context,
) {

    fun resolveUri(uri: Uri): Intent? {
        if (!isDeeplinkUrl(uri)) return null

        // For host link.web.de and path /inbox/1 the key is "inbox". An unknown key gives null.
        val key = uri.pathSegments.firstOrNull() ?: return null
        return resolverMap[key]?.get()?.resolveDeeplink(uri)
    }

    private fun isDeeplinkUrl(uri: Uri): Boolean {
        val brandDomains = when (AppBrand.of(appContext)) {
            AppBrand.WEB_DE -> WEBDE_DOMAINS
            AppBrand.GMX -> GMX_DOMAINS
            AppBrand.MAIL_COM -> MAIL_COM_DOMAINS
            else -> return false
        }

        val host = uri.host ?: return false
        return matchesBrandHost(host, brandDomains) &&
            uri.path?.isEmpty() == false
    }

    private fun matchesBrandHost(host: String, brandDomain: String): Boolean {
        // A domain ending in a dot accepts exactly one more label. With link.gmx., link.gmx.net
        // matches (rest "net"), but link.gmx.co.uk (rest "co.uk") and bare link.gmx. do not. Other
        // domains need an exact match.
        if (!brandDomain.endsWith('.')) return host == brandDomain
        if (!host.startsWith(brandDomain)) return false
        val topLevel = host.substring(brandDomain.length)
        return topLevel.isNotEmpty() && '.' !in topLevel
    }

    companion object {
        private const val WEBDE_DOMAINS = "link.web.de"
        private const val GMX_DOMAINS = "link.gmx."
        private const val MAIL_COM_DOMAINS = "link.mail.com"
    }
}
