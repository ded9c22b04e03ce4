/*
 * Holds what is needed to send tracking requests: a client provider, a persistent cookie store, a
 * sender, a URL helper and a request-builder factory.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

import com.meltarix.portal.android.mail.tracking.URLUtilWrapper
import javax.inject.Provider
import okhttp3.Request

class AdTracker(
    val httpClientProvider: HttpClientProvider,
    val cookieStore: PersistentCookieStore,
    val trackingSender: TrackingSender,
    val urlUtilWrapper: URLUtilWrapper
) {

    /**
     * Each get() call returns a new Request.Builder, so requests never share headers.
     */
    val requestBuilderProvider = Provider { Request.Builder() }
}
