package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.smadi2.model.GetAdPlacementRequest
import com.meltarix.portal.android.mail.smadi2.model.GetEndlessInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import java.io.IOException
import retrofit2.Response

/**
 * Failures can surface as a thrown RequestException or IOException as well as through the returned
 * Response.
 */
interface Smadi2NetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getAdPlacement(getAdPlacementRequest: GetAdPlacementRequest): Response<Smadi2Response>

    @Throws(RequestException::class, IOException::class)
    suspend fun getInboxAds(getInboxAdsRequest: GetInboxAdsRequest): Response<Smadi2Response>

    /**
     * Returns the same Smadi2Response type as getInboxAds, so callers can parse both results
     * alike.
     */
    @Throws(RequestException::class, IOException::class)
    suspend fun getEndlessIbaInboxAds(getEndlessInboxAdsRequest: GetEndlessInboxAdsRequest):
        Response<Smadi2Response>
}
