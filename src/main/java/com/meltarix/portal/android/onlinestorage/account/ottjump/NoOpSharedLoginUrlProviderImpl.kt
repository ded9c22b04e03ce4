/*
 * Satisfies SharedLoginUrlProvider without altering URLs, so callers get their own input back.
 */
package com.meltarix.portal.android.onlinestorage.account.ottjump

import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider

internal class NoOpSharedLoginUrlProviderImpl : SharedLoginUrlProvider {
    /**
     * Never fails; the Result always holds the unchanged input URL.
     */
    override suspend fun getAuthenticatedJumpUrlSafely(url: String) = Result.success(url)
}
