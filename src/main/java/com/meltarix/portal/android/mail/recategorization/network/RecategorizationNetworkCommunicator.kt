/*
 * Wraps an account's NetworkCommunicator to serve the recategorization Retrofit interface.
 * initRetrofitService fills recategorizationRetrofitInterface using the mail service base URI and
 * a copy of the shared OkHttpClient with one extra network interceptor. isRetrofitServiceReady
 * reports whether that field holds an instance, and mailOAuthScope picks the OAuth scope from the
 * mail service hint.
 */
package com.meltarix.portal.android.mail.recategorization.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.recategorization.network.interfaces.RecategorizationRetrofitInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor

import okhttp3.OkHttpClient

import timber.log.Timber

class RecategorizationNetworkCommunicator(
    private val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator) {

    /**
     * This is null until initRetrofitService succeeds for this interface, and
     * RecategorizationCommand reads it inside its request callable.
     */
    var recategorizationRetrofitInterface: RecategorizationRetrofitInterface? = null

    val mailOAuthScope: OAuthScopeProvider.ByHint =
        OAuthScopeProvider.ByHint { it.pacExposer.mailServiceAtHint }

    override fun initRetrofitService(mobileContext: MobileContext, clazz: Class<*>) {
        // A missing hint aborts with RequestException before anything is built, which leaves the
        // interface null.
        if (mobileContext.mailServiceAtHint == null) {
            throw RequestException("PACs does not contain a Mail Adition Uri, can not initRetrofitService")
        }
        // This is true when clazz is RecategorizationRetrofitInterface itself or one of its
        // supertypes; any other class is only logged and leaves the field unchanged.
        if (clazz.isAssignableFrom(RecategorizationRetrofitInterface::class.java)) {
            val retrofitServiceBuilder = RetrofitServiceBuilder(
                applicationContext,
                mobileContext.mailServiceBaseUri
            )
            // newBuilder returns a separate client that shares the base client's pools, so the
            // interceptor applies only to this service and the injected client is not changed.
            val okHttpClientNew = okHttpClient.newBuilder().apply {
                networkInterceptors().add(FixContentEncodingInterceptor)
            }.build()
            retrofitServiceBuilder.okHttpClient = okHttpClientNew
            recategorizationRetrofitInterface = retrofitServiceBuilder.build(
                RecategorizationRetrofitInterface::class.java
            )
        } else {
            Timber.e("Service $clazz cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        // isInstance returns false for null, so this stays false until the interface has been
        // built.
        return clazz.isInstance(recategorizationRetrofitInterface)
    }
}
