/*
 * Builds the Retrofit service for mail list requests against the smart search URI supplied by a
 * MobileContext. It runs on ModuleNetworkCommunicator with the IO dispatcher. initRetrofitService
 * must succeed before mailListRetrofitInterface becomes non-null, and isRetrofitServiceReady
 * reports whether that has happened.
 */
package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor
import com.meltarix.portal.network.interfaces.MailListRetrofitInterface

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

class MailListNetworkCommunicator(
    private val applicationContext: Context,
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(networkCommunicator, Dispatchers.IO) {

    /**
     * The OAuth scope comes from the smart search config hint exposed through pacExposer.
     */
    val smartSearchOAuthScope: OAuthScopeProvider.ByHint = OAuthScopeProvider.ByHint {
        it.pacExposer.getSmartSearchConfigAtHint()
    }

    var mailListRetrofitInterface: MailListRetrofitInterface? = null
        private set

    @Throws(RequestException::class)
    override fun initRetrofitService(mobileContext: MobileContext, clazz: Class<*>) {
        // Fails early with RequestException when the mobile context has no smart search hint, and
        // no service is built.
        if (mobileContext.getSmartSearchConfigAtHint() == null) {
            throw RequestException("PACs does not contain a Smart search Uri, can not initRetrofitService")
        }
        // Accepts MailListRetrofitInterface itself or any supertype of it. Any other class throws
        // IllegalStateException and leaves the current interface unchanged.
        if (clazz.isAssignableFrom(MailListRetrofitInterface::class.java)) {
            mailListRetrofitInterface = RetrofitServiceBuilder(applicationContext, mobileContext.getSmartSearchConfigUri())
                    .apply {
                        // newBuilder derives a client that keeps the shared client's
                        // configuration. The interceptor is added only to this derived client, and
                        // the shared OkHttpClient stays as it is.
                        this.okHttpClient = this@MailListNetworkCommunicator.okHttpClient
                                .newBuilder()
                                .apply {
                                    addNetworkInterceptor(FixContentEncodingInterceptor)
                                }
                                .build()
                    }
                    .build(MailListRetrofitInterface::class.java)
        } else {
            throw IllegalStateException("Service $clazz cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        // Returns false while the interface is still null, and for any class the built service is
        // not an instance of.
        return clazz.isInstance(mailListRetrofitInterface)
    }
}
