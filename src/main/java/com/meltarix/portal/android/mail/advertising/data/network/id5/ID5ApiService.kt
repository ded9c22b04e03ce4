/*
 * Builds an ID5 sync request from caller parameters, sends it through the Retrofit interface and
 * returns the parsed response or null. fetchId5 calls buildRequest on each attempt, so every
 * request carries a new UTC timestamp. A non-2xx status and a thrown exception are each logged and
 * reported to the ad dependency provider with a small map of details before null is returned, so
 * callers see only a response or null.
 */
package com.meltarix.portal.android.mail.advertising.data.network.id5

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Request
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5RequestParams
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Response
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

/**
 * Service for calling the ID5 ID Sync API.
 */
class ID5ApiService(
    private val id5RetrofitInterface: ID5RetrofitInterface,
    private val adDependencyProvider: AdDependencyProvider
) {

    /**
     * The xxx offset pattern prints the colon form even for zero, so a UTC time ends in +00:00
     * rather than Z.
     */
    private val timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")

    companion object {
        private const val ID5_API_BASE_URL = "https://api.id5-sync.com/"
    }

    suspend fun fetchId5(params: ID5RequestParams): ID5Response? {
        return try {
            val request = buildRequest(params)
            Timber.d("ID5 API request to %s with ts=%s", ID5_API_BASE_URL, request.ts)

            val response = id5RetrofitInterface.fetchId5(request)
            // The status is read from the raw response up front so one value feeds both the
            // warning log and the failure tracking map.
            val httpStatusCode = response.raw().code

            if (response.isSuccessful) {
                // Retrofit's body() is nullable, so even a successful status can return null here.
                response.body()
            } else {
                Timber.w("ID5 API returned HTTP %d", httpStatusCode)
                adDependencyProvider.trackID5RequestFailure(
                    mapOf(
                        "http_status_code" to "$httpStatusCode",
                        "http_message" to response.raw().message
                    )
                )
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "ID5 API request failed")
            // This path also catches errors thrown by buildRequest and by Retrofit's body
            // conversion. A missing exception message falls back to an empty string, so every map
            // value is non-null.
            adDependencyProvider.trackID5RequestFailure(
                mapOf(
                    "exception_type" to e.javaClass.simpleName,
                    "exception_message" to (e.message ?: "")
                )
            )
            null
        }
    }

    /**
     * ts is taken at build time, so each call gets a fresh timestamp. maidType is "gaid" only
     * when advertisingId is present; otherwise both fields are null.
     */
    fun buildRequest(params: ID5RequestParams): ID5Request {
        // Read once into a local so that maid and the maidType check use the same value.
        val advertisingId = params.advertisingId
        return ID5Request(
            partner = params.partnerId,
            bundle = params.bundle,
            ver = params.appVersion,
            ua = params.userAgent,
            ts = ZonedDateTime.now(ZoneOffset.UTC).format(timestampFormatter),
            ip = params.ip,
            signature = params.signature,
            maid = advertisingId,
            maidType = if (advertisingId != null) "gaid" else null,
            gdprConsent = params.gdprConsent
        )
    }
}
