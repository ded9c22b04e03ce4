package com.meltarix.portal.android.lib.oauth2.http

import org.dmfs.oauth2.client.http.requests.parameters.DelegatingPair

/**
 * A client id parameter of OAuth requests.
 */
class ClientIdParam(
    key: String,
    value: CharSequence,
) : DelegatingPair<CharSequence, CharSequence>(key, value)
