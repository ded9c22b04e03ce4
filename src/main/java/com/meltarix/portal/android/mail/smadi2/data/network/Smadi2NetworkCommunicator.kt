package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.smadi2.model.GetAdPlacementRequest
import com.meltarix.portal.android.mail.smadi2.model.GetEndlessInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import java.io.IOException

/**
 * Failures can surface as a thrown RequestException or IOException as well as through the returned
 * Resolution.
 */
interface Smadi2NetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getAdPlacement(getAdPlacementRequest: GetAdPlacementRequest): Resolution<BaseAdPlacementResponse>

    @Throws(RequestException::class, IOException::class)
    suspend fun getInboxAds(getInboxAdsRequest: GetInboxAdsRequest): Resolution<InboxAdsResponse>

    /**
     * Returns the same InboxAdsResponse type as getInboxAds, so callers can parse both results
     * alike.
     */
    @Throws(RequestException::class, IOException::class)
    suspend fun getEndlessIbaInboxAds(getEndlessInboxAdsRequest: GetEndlessInboxAdsRequest):
        Resolution<InboxAdsResponse>
}
