package com.meltarix.portal.android.mail.advertising.domain

interface MetaBidderTokenProvider {
    /**
     * Suspends, so it must be called from a coroutine; the token is non-null.
     */
    suspend fun getBidderToken(): BidderToken
}
