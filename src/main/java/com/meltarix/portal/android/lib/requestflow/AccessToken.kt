package com.meltarix.portal.android.lib.requestflow

/**
 * Represents an OAuth access token.
 */
class AccessToken(val token: String, val expirationTimeMillisUnixEpoch: Long)
