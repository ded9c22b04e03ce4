package com.meltarix.portal.android.mail.ana.fallback

/**
 * Implementations report failures through the returned Result.
 */
interface SharedLoginUrlProvider {
    /**
     * Requests an authenticated jump URL for the given [url].
     *
     * @return an instance of [Result] with the URL string as successful value, or a failure.
     */
    suspend fun getAuthenticatedJumpUrlSafely(url: String): Result<String>
}
