/*
 * Turns an OTT request into a jump URL on a background dispatcher, reusing the HTTP client held by
 * AccountOttProvider.
 */
package com.meltarix.portal.account.ottjump

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OttJumpUrlProvider(
    private val accountOttProvider: AccountOttProvider,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    suspend fun fetchUrl(ottRequest: OttRequest): String {
        return withContext(backgroundDispatcher) {
            // A new client and token provider are built on every call, and failures from the
            // provider reach the caller.
            OneTimeTokenProvider(OttClient.of(accountOttProvider.okHttpClient))
                .provideOttUrlAsync(ottRequest)
        }
    }

}
