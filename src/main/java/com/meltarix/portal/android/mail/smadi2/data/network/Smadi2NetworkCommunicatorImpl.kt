/*
 * Sends three kinds of ad request to a Retrofit service built per account, each wrapped in a
 * NetworkCallable that receives an access token and runs through executeNetworkCallable with one
 * shared OAuth scope. initRetrofitService builds the service from the context's base URI and
 * stores it in smadiService, which every request reads and isRetrofitServiceReady checks. While
 * smadiService is null, each request throws ServiceNotInitializedException from inside its
 * callable. Inbox and placement requests take their Accept header from the request's section,
 * while endless inbox requests use fixed content and accept types.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.smadi2.data.network.header.Smadi2HeaderProviderImpl
import com.meltarix.portal.android.mail.smadi2.model.GetAdPlacementRequest
import com.meltarix.portal.android.mail.smadi2.model.GetEndlessInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import dagger.Lazy

private const val ADS_REQUEST_MIME_TYPE = "application/vnd.1and1.mms.adsrequest-v1+json"
private const val AD_PLACEMENT_REQUEST_MIME_TYPE = "application/vnd.1and1.mms.adplacementrequest-v1+json"
private const val ENDLESS_IBA_INBOX_AD_REQUEST_MIME_TYPE = "application/vnd.1and1.mms.inboxadrequest-v1+json"
private const val ENDLESS_IBA_INBOX_AD_RESPONSE_MIME_TYPE = "application/vnd.1and1.mms.inboxadresponse-v1+json"

class Smadi2NetworkCommunicatorImpl(
    networkCommunicator: NetworkCommunicator,
    private val smadiServiceProvider: Lazy<SmadiServiceProvider>,
    private val smadi2HeaderProvider: Smadi2HeaderProviderImpl
) : ModuleNetworkCommunicator(networkCommunicator), Smadi2NetworkCommunicator {

    /**
     * Same scope for all three requests, chosen by the hint the lambda reads from its argument's
     * pacExposer.
     */
    private val smadi2OAuthScope = OAuthScopeProvider.ByHint { it.pacExposer.smAdi2XAtHint }
    /**
     * Stays null until initRetrofitService succeeds for Smadi2XRestInterface.
     */
    private var smadiService: Smadi2XRestInterface? = null

    override fun initRetrofitService(context: MobileContext, serviceClass: Class<*>) {
        // Checked before the class check, so a missing base URI fails with RequestException even
        // for an unsupported service class.
        if (context.smAdi2XBaseUri == null) {
            throw RequestException("PACs does not contain a smAdi2.X Adition Uri, can not initRetrofitService")
        }
        // True when serviceClass is Smadi2XRestInterface or one of its supertypes, so a request
        // for Object's class also builds this interface.
        if (serviceClass.isAssignableFrom(Smadi2XRestInterface::class.java)) {
            val serviceProvider = smadiServiceProvider.get()
            // Replaces any service built earlier, and the client is a new instance created from
            // the provider client's builder, so it starts from that client's configuration.
            smadiService = RetrofitServiceBuilder(
                serviceProvider.applicationContext,
                context.smAdi2XBaseUri!!
            )
                .setOkHttpClient(serviceProvider.okHttpClient.newBuilder().build())
                .build(Smadi2XRestInterface::class.java)
        } else {
            // Every other class fails with IllegalStateException and leaves smadiService
            // unchanged.
            error("Service $serviceClass cannot be initialized")
        }
    }

    /**
     * Returns false while smadiService is null, because isInstance is false for null.
     */
    override fun <T> isRetrofitServiceReady(serviceClass: Class<T>) = serviceClass.isInstance(smadiService)

    /**
     * The Accept type is resolved once, outside the callable, and the request's content type is
     * always ADS_REQUEST_MIME_TYPE.
     */
    override suspend fun getInboxAds(adsRequest: GetInboxAdsRequest) =
        smadi2HeaderProvider.acceptType(adsRequest.aditionContext.section).let { acceptType ->
            executeNetworkCallable(
                NetworkCallable { accessToken ->
                    smadiService?.getInboxAds(
                        adsRequest,
                        accessToken,
                        ADS_REQUEST_MIME_TYPE,
                        acceptType
                    ) ?: throw ServiceNotInitializedException(Smadi2XRestInterface::class.java)
                },
                Smadi2XRestInterface::class.java,
                smadi2OAuthScope
            )
        }

    /**
     * Same flow as getInboxAds, but with the placement content type and the placement request's
     * section.
     */
    override suspend fun getAdPlacement(adPlacementRequest: GetAdPlacementRequest) =
        smadi2HeaderProvider.acceptType(adPlacementRequest.aditionContext.section).let { acceptType ->
            executeNetworkCallable(
                NetworkCallable { accessToken ->
                    smadiService?.getAdPlacement(
                        adPlacementRequest,
                        accessToken,
                        AD_PLACEMENT_REQUEST_MIME_TYPE,
                        acceptType
                    ) ?: throw ServiceNotInitializedException(Smadi2XRestInterface::class.java)
                },
                Smadi2XRestInterface::class.java,
                smadi2OAuthScope
            )
        }

    /**
     * No section lookup is done here, and both the request and response types are fixed constants.
     */
    override suspend fun getEndlessIbaInboxAds(getEndlessInboxAdsRequest: GetEndlessInboxAdsRequest) = executeNetworkCallable(
        NetworkCallable { accessToken ->
            smadiService?.getEndlessIbaInboxAds(
                getEndlessInboxAdsRequest,
                accessToken,
                ENDLESS_IBA_INBOX_AD_REQUEST_MIME_TYPE,
                ENDLESS_IBA_INBOX_AD_RESPONSE_MIME_TYPE
            ) ?: throw ServiceNotInitializedException(Smadi2XRestInterface::class.java)
        },
        Smadi2XRestInterface::class.java,
        smadi2OAuthScope
    )
}
