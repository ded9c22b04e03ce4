/*
 * Resolves the RestFS API base URL for a SmartDrive session and caches it in this resolver
 * instance. getApiEntryPoint first requires the session's pacExposer and returns the cached URL
 * when one exists. Otherwise, if a service target is configured, it sends one authorized request
 * to that target under a lock, and extractResultUrl parses the JSON reply into a URL with a
 * trailing slash. Without a service target it falls back to the static restFSServiceUri. Each URL
 * is passed through checkURL before it is returned, so a malformed or empty value surfaces as a
 * RequestException wrapping ServiceUnavailableException.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.io.IOException
import java.io.StringReader
import java.net.URL

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class RestFsEndPointResolver constructor(private val okHttpClient: OkHttpClient) {
    /**
     * Null until a lookup yields a non-blank URL. It is read once without the lock as a fast path
     * and checked again inside the lock.
     */
    private var restFsUrl: String? = null
    private val lock = Any()

    @Throws(
        RequestException::class,
        IOException::class
    )
    fun getApiEntryPoint(session: SmartDriveLoginSession, xUiApiKey: String): String {
        val pacExposer = session.pacExposer

        // This check runs before the cache lookup, so even a cached URL is not returned while
        // pacExposer is missing.
        if (pacExposer == null) {
            Timber.e("RestFS pacExposer is null.")
            throw RequestException(ServiceUnavailableException())
        }

        val definedRestFsUrl = restFsUrl
        if (definedRestFsUrl != null) {
            checkURL(definedRestFsUrl)
            return definedRestFsUrl
        }

        val serviceTarget = pacExposer.restFsServiceTarget
        if (!serviceTarget.isNullOrBlank()) {
            // Resolve the target url only once and cache it
            synchronized(lock) {
                // Another thread may have finished resolving while this one waited for the lock.
                if (restFsUrl == null) {
                    // Stays empty when the request fails or the body can't be parsed, so nothing
                    // is cached and the next call tries again.
                    var targetUrl = ""
                    val response = object :
                        OkHttpRequestFlow(session, session.accessTokenProvider) {
                        // The OAuth scope comes from the RestFS access-token hint, the same hint
                        // that request uses for its token.
                        override fun getOAuthScope(): String {
                            val pacExposer1 = session.pacExposer
                            return session.getATScopeByHint(pacExposer1?.getRestFSAtHint())
                        }

                        @Throws(
                            RequestException::class,
                            IOException::class
                        )
                        override fun request(url: String): Response {
                            val accessToken: String?
                            val requestBuilder = Request.Builder()

                            requestBuilder.url(session.pacExposer!!.restFsServiceTarget!!)

                            val headers = Headers.Builder()

                            try {
                                accessToken = session.accessTokenProvider.provideAccessToken(
                                    session.getATScopeByHint(
                                        session.pacExposer?.restFSAtHint
                                    )
                                )
                                // The token goes in as the raw header value, and a null token
                                // becomes an empty header.
                                headers.add("Authorization", accessToken ?: "")
                            } catch (e: AuthenticatorException) {
                                Timber.e(
                                    e,
                                    "Auth problem when trying to build header for the RestFS target url resolution"
                                )
                                throw RequestException(e)
                            } catch (e: OperationCanceledException) {
                                Timber.e(
                                    e,
                                    "Operation canceled when trying to build header for the RestFS target url resolution"
                                )
                                throw RequestException(e)
                            } catch (e: IOException) {
                                Timber.e(
                                    e,
                                    "IO exception when trying to build header for the RestFS target url resolution"
                                )
                                // IOException is rethrown unwrapped, matching the declared throws;
                                // the other failures are wrapped in RequestException.
                                throw e
                            } catch (e: ServiceNotInitializedException) {
                                Timber.e(
                                    e,
                                    "RestFS scope not available when trying to build header for the RestFS target url resolution"
                                )
                                throw RequestException(e)
                            }


                            headers.add("X-UI-API-KEY", xUiApiKey)
                            headers.add("Accept", "application/json")

                            requestBuilder.headers(headers.build())

                            val call = okHttpClient.newCall(requestBuilder.build())
                            // Runs synchronously on the calling thread while the lock is held, so
                            // other callers block until it finishes.
                            return call.execute()
                        }
                    }.execute()

                    try {
                        // A non-2xx reply leaves targetUrl empty. The finally block closes the
                        // response even if extraction throws.
                        if (response.isSuccessful) {
                            targetUrl = extractResultUrl(response)
                        }
                    } finally {
                        Io.closeQuietly(response)
                    }

                    if (targetUrl.isNotBlank()) {
                        this.restFsUrl = targetUrl
                    }
                }
                this.restFsUrl
            }.also {
                // A null cache becomes "", which URL rejects, so a failed resolution ends as
                // RequestException(ServiceUnavailableException).
                checkURL(it ?: "")
                return it ?: ""
            }
        }

        // Used only when no service target is configured.
        val staticServiceUri: String = pacExposer.restFSServiceUri ?: ""
        if (!staticServiceUri.isNullOrBlank()) {
            return pacExposer.restFSServiceUri.also {
                checkURL(it ?: "")
                return it ?: ""
            }
        }
        Timber.e("RestFS URL undefined.")
        throw RequestException(ServiceUnavailableException())
    }

    /**
     * Matches JSON shaped like {"serviceTarget":{"uri":"..."}}.
     */
    class ServiceTargetResponse(@JsonProperty("serviceTarget") serviceTarget: ServiceTarget) {
        val serviceTarget: ServiceTarget

        class ServiceTarget(@JsonProperty("uri") val uri: String)

        init {
            this.serviceTarget = serviceTarget
        }
    }

    companion object {
        @JvmStatic
        @Throws(RequestException::class)
        fun checkURL(url: String) {
            try {
                // The URL constructor rejects unknown protocols, and toURI also rejects strings
                // that aren't valid URIs, such as ones with spaces. Any exception from either is
                // mapped to service unavailable.
                URL(url).toURI()
            } catch (e: Exception) {
                Timber.e("RestFS error: " + e.message)
                throw RequestException(ServiceUnavailableException(e))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun extractResultUrl(response: Response): String {
            val targetUrl = StringBuilder()
            val body = response.body
            if (body == null) {
                return targetUrl.toString()
            }
            val mapper: ObjectMapper = SafeObjectMapper()
            body.use {
                // An IOException while reading the body is thrown before the try and reaches the
                // caller; only mapping errors are logged and swallowed.
                val reader = StringReader(it.string())
                try {
                    val serviceTargetResponse = mapper.readValue(
                        reader,
                        ServiceTargetResponse::class.java
                    )
                    targetUrl.append(serviceTargetResponse.serviceTarget.uri).append("/")
                } catch (e: IOException) {
                    Timber.e(e, "Can't extract RestFS target url")
                }
            }

            return targetUrl.toString()
        }
    }
}
