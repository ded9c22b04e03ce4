/*
 * Appends tracking query parameters to a URI: a fixed environment value, the device's
 * language-country tag, the account's country code, the package name, the per-installation user
 * agent id and the current visit id.
 */
package com.meltarix.portal.android.mail.tracking.enrichers

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking2.VisitIdProvider
import java.util.Locale

class TrackingEnricher(
    private val appContext: Context,
    private val userAgentIdProvider: UserAgentIdProvider,
    private val visitIdProvider: VisitIdProvider
) {
    /**
     * Parameters go after any the URI already has, so enriching an already enriched URI repeats
     * every key.
     */
    suspend fun enrich(uri: Uri, account: Account2): Uri {
        val builder = uri.buildUpon()
        builder.appendQueryParameter("t2a2w_appenv", "androidapp")
        // Only the first configured locale counts; language "en" with country "GB" gives "en-GB".
        val locale: Locale = appContext.resources.configuration.locales.get(0)
        builder.appendQueryParameter("t2a2w_devlang", locale.language + "-" + locale.country)
        builder.appendQueryParameter("t2a2w_devreg", account.accountInterfaceJava.countryCodeIso)
        builder.appendQueryParameter("t2a2w_swname", appContext.packageName)
        builder.appendQueryParameter("t2a2w_ua", userAgentIdProvider.userAgentId)
        builder.appendQueryParameter("t2a2w_vid", visitIdProvider.getVisitId())
        return builder.build()
    }
}
