/*
 * Picks an enricher by the URL's host, upper-cased with Locale.US, and returns what that enricher
 * builds.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

import java.util.Locale
import javax.inject.Inject

class UriActionProviderImpl @Inject constructor(
    val actionProviders: Map<String, @JvmSuppressWildcards UriActionEnricher>
) {

    fun provideAction(url: String, value: String): String =
        Uri.parse(url).let { uri ->
            actionProviders[uri.host?.uppercase(Locale.US)]
                ?.enrichAction(uri, value) ?: url
        }
}
