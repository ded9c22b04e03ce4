/*
 * Offers interchangeable strategies for fetching ads for one account. Each object takes the same
 * GetInboxAdsRequest and may convert it. It then asks the communicator's provider for the network
 * communicator tied to that account and sends the request. Ads calls getInboxAds with the request
 * unchanged. The three placement objects convert it into a general, UCL-only or smart header
 * placement request, and each of them calls getAdPlacement. The retrofit Response is returned
 * without inspection.
 */
package com.meltarix.portal.android.mail.smadi2

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2Response
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import java.io.IOException
import retrofit2.Response

interface SmAdi2Request {
    /**
     * The annotation exposes both exceptions as checked to Java callers, since Kotlin does not
     * declare them itself.
     */
    @Throws(RequestException::class, IOException::class)
    suspend fun execute(
        communicator: SmAdi2Communicator,
        accountId: AccountId,
        request: GetInboxAdsRequest
    ): Response<Smadi2Response>

    object Ads : SmAdi2Request {
        @Throws(RequestException::class, IOException::class)
        override suspend fun execute(
            communicator: SmAdi2Communicator,
            accountId: AccountId,
            request: GetInboxAdsRequest
        ): Response<Smadi2Response> {
            // The provider is queried on every call, so each execution resolves the communicator
            // for the given accountId at that moment.
            return communicator.smadi2NetworkCommunicatorProvider.get()
                .getSmadi2NetworkCommunicator(accountId)
                .getInboxAds(request)
        }
    }

    object AdPlacement : SmAdi2Request {
        @Throws(RequestException::class, IOException::class)
        override suspend fun execute(
            communicator: SmAdi2Communicator,
            accountId: AccountId,
            request: GetInboxAdsRequest
        ): Response<Smadi2Response> {
            // The same input request is reshaped into the placement form before it is sent.
            val adPlacementRequest = request.toAdPlacementRequest()
            return communicator.smadi2NetworkCommunicatorProvider.get()
                .getSmadi2NetworkCommunicator(accountId)
                .getAdPlacement(adPlacementRequest)
        }
    }

    object AdPlacementUclOnly : SmAdi2Request {
        @Throws(RequestException::class, IOException::class)
        override suspend fun execute(
            communicator: SmAdi2Communicator,
            accountId: AccountId,
            request: GetInboxAdsRequest
        ): Response<Smadi2Response> {
            // The only difference from AdPlacement is the conversion, which here builds the
            // UCL-only variant.
            val adPlacementRequest = request.toUclRequest()
            return communicator.smadi2NetworkCommunicatorProvider.get()
                .getSmadi2NetworkCommunicator(accountId)
                .getAdPlacement(adPlacementRequest)
        }
    }

    object SmartHeaderAdPlacement : SmAdi2Request {
        @Throws(RequestException::class, IOException::class)
        override suspend fun execute(
            communicator: SmAdi2Communicator,
            accountId: AccountId,
            request: GetInboxAdsRequest
        ): Response<Smadi2Response> {
            // The smart header variant still goes through getAdPlacement, just with a differently
            // built body.
            val adPlacementRequest = request.toSmartHeaderAdPlacementRequest()
            return communicator.smadi2NetworkCommunicatorProvider.get()
                .getSmadi2NetworkCommunicator(accountId)
                .getAdPlacement(adPlacementRequest)
        }
    }
}
