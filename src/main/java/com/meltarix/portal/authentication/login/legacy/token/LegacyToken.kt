/*
 * Wraps a legacy login token whose value always begins with a fixed URN prefix, which the
 * constructor enforces. from builds the token only from a 201 response with a body, prepending the
 * prefix to the body text. Any other status, or a missing body, is logged and gives null instead
 * of an exception.
 */
package com.meltarix.portal.authentication.login.legacy.token

import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Response
import timber.log.Timber

/**
 * This token will be used when authentication with UAS is successful
 */
@JvmInline
internal value class LegacyToken(val value: String) {
    init {
        require(value.startsWith(RECEIVED_TOKEN_PREFIX)) { "Legacy token must start with prefix!" }
    }

    /**
     * replace strips every occurrence of the prefix, not only the leading one.
     */
    fun getRawValue(): String = value.replace(RECEIVED_TOKEN_PREFIX, "")

    companion object {
        private const val RECEIVED_TOKEN_PREFIX = "urn:password:mobiletoken:"

        @Throws(IOException::class)
        fun from(response: Response): LegacyToken? =
            when {
                response.code != HttpURLConnection.HTTP_CREATED -> {
                    Timber.e(
                        "Legacy token was not created, \nresponse code: ${response.code}, \nmessage: ${response.message}"
                    )
                    null
                }
                response.body == null -> {
                    Timber.e(
                        "Login token was created, but not found in response body, " +
                            "\nresponse code: ${response.code}, \nmessage: ${response.message}"
                    )
                    null
                }
                else -> LegacyToken("$RECEIVED_TOKEN_PREFIX${response.body?.string()}")
            }
    }
}
