/*
 * Fetches the content URL through the ModuleNetworkCommunicator base. executeNetworkCallable is
 * given the OAuth scope from uppOAuthScope and a callable that receives an access token. The
 * callable turns the DTO into string query parameters and calls the Retrofit service. uppService
 * stays null until initRetrofitService builds it from the MobileContext's smAdiBaseUri using the
 * shared OkHttpClient. isRetrofitServiceReady reports whether it exists.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import android.content.Context

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentRequestDto
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResponseDto
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import retrofit2.Response

import timber.log.Timber

class UppNativeNetworkCommunicatorImpl(
    val applicationContext: Context,
    communicator: NetworkCommunicator,
    val okHttpClient: OkHttpClient,
) : ModuleNetworkCommunicator(communicator), UppNativeNetworkCommunicator {
    /**
     * While this is null, the fetch callable throws ServiceNotInitializedException instead of
     * calling the network.
     */
    var uppService: UppNativeRestInterface? = null
    /**
     * NON_NULL inclusion drops null properties during conversion, so unset request fields never
     * appear as query parameters.
     */
    val objectMapper = ObjectMapper()
        .registerKotlinModule()
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)
    /**
     * The scope hint is read from the resolver's pacExposer.smAdiAtHint each time a scope is
     * requested.
     */
    val uppOAuthScope: OAuthScopeProvider.ByHint =
        OAuthScopeProvider.ByHint { pacResolver -> pacResolver.pacExposer.smAdiAtHint }

    /**
     * The DTO is converted on every call. For example, a numeric field holding 3 is sent as the
     * string "3", and a field left null is omitted entirely.
     */
    @Throws(RequestException::class)
    override suspend fun fetchContentUrl(dto: UppNativeContentRequestDto): Response<UppNativeContentResponseDto> =
        executeNetworkCallable<UppNativeContentResponseDto, UppNativeRestInterface>(
            callable = { accessToken ->
                uppService?.fetchContentUrl(
                    accessToken = accessToken,
                    accept = "application/json",
                    // The request's non-null fields become query parameters as strings
                    params = objectMapper
                        .convertValue(dto, object : TypeReference<Map<String, Any>>() {})
                        .mapValues { it.value.toString() },
                ) ?: throw ServiceNotInitializedException(UppNativeRestInterface::class.java)
            },
            c = UppNativeRestInterface::class.java,
            scopeProvider = uppOAuthScope,
        )

    @Throws(RequestException::class)
    override fun initRetrofitService(
        pacs: MobileContext,
        service: Class<*>,
    ) {
        // A null or empty base URI is rejected before any Retrofit service is built, leaving
        // uppService unchanged.
        if (pacs.smAdiBaseUri.isNullOrEmpty()) {
            throw RequestException("PACs does not contain a smAdiBaseUri, can not initRetrofitService")
        }
        // This passes for UppNativeRestInterface itself or any supertype of it, such as Object.
        // Any other class throws IllegalArgumentException.
        if (service.isAssignableFrom(UppNativeRestInterface::class.java)) {
            Timber.tag("UppNative").d("Initializing Smadi interface at ${pacs.smAdiBaseUri}")
            // Each successful call replaces any earlier service. The builder is given this
            // communicator's OkHttpClient.
            uppService =
                RetrofitServiceBuilder(
                    context = applicationContext,
                    baseUrl = pacs.smAdiBaseUri,
                )
                    .apply { okHttpClient = this@UppNativeNetworkCommunicatorImpl.okHttpClient }
                    .build(UppNativeRestInterface::class.java)
        } else throw IllegalArgumentException("Service $service cannot be initialized")
    }

    /**
     * Returns true only when uppService is non-null and is an instance of the requested class.
     */
    override fun <T> isRetrofitServiceReady(service: Class<T>): Boolean = service.isInstance(uppService)
}
