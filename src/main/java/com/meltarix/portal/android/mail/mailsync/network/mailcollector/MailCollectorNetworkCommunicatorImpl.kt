/*
 * Triggers the mail collector through a Retrofit service built against the mailCollectorBaseUri of
 * the MobileContext. triggerMailCollector passes a NetworkCallable, the interface class and an
 * OAuth scope to the inherited suspending executor. The callable uses mailCollectorRestInterface,
 * and only initRetrofitService sets it. isRetrofitServiceReady reports whether it is set.
 */
package com.meltarix.portal.android.mail.mailsync.network.mailcollector

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

internal class MailCollectorNetworkCommunicatorImpl(
    private val applicationContext: Context,
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(networkCommunicator), MailCollectorNetworkCommunicator {

    private val mailCollectorOAuthScope =
        OAuthScopeProvider.ByHint { it.pacExposer.getMailCollectorAtHint() }

    /**
     * Stays null until initRetrofitService succeeds. While it is null, isRetrofitServiceReady
     * returns false and the callable throws.
     */
    private var mailCollectorRestInterface: MailCollectorRestInterface? = null

    @Throws(RequestException::class)
    override fun initRetrofitService(mobileContext: MobileContext, serviceInterface: Class<*>) {
        val mailCollectorUri = mobileContext.mailCollectorBaseUri
        // A null or empty URI throws RequestException before the interface type is checked, so
        // this error wins even when the interface is also wrong. The later !! depends on this
        // check.
        if (mailCollectorUri.isNullOrEmpty()) {
            throw RequestException("PACs does not contain a mailCollectorBaseUri, can not initRetrofitService")
        }
        // This accepts MailCollectorRestInterface or any of its supertypes and rejects all other
        // classes.
        if (serviceInterface.isAssignableFrom(MailCollectorRestInterface::class.java)) {
            mailCollectorRestInterface = RetrofitServiceBuilder(
                applicationContext,
                mobileContext.mailCollectorBaseUri!!
            ).apply {
                this.okHttpClient = this@MailCollectorNetworkCommunicatorImpl.okHttpClient
            }.build(MailCollectorRestInterface::class.java)
        } else {
            throw IllegalStateException("Service $serviceInterface cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(serviceInterface: Class<T>): Boolean =
        serviceInterface.isInstance(mailCollectorRestInterface)

    @Throws(RequestException::class)
    override suspend fun triggerMailCollector(): Response<ResponseBody> {
        // A null interface throws ServiceNotInitializedException rather than producing a null
        // response.
        return executeNetworkCallable(
            NetworkCallable { accessToken: String ->
                mailCollectorRestInterface?.triggerSync(accessToken, -1)
                    ?: throw ServiceNotInitializedException(MailCollectorRestInterface::class.java)
            },
            MailCollectorRestInterface::class.java,
            mailCollectorOAuthScope
        )
    }
}
