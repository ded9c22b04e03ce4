package com.meltarix.portal.android.mail.advertising.domain

interface MetaBidderTokenProvider {
    /**
     * Suspends, so it must be called from a coroutine; null when no token could be had.
     */
    suspend fun getBidderToken(): String?
}
